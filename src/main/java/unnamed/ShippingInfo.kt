/*
 * Groups a shipping method with three amounts, each held as a string, not a number.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ShippingInfo(
    val shippingMethod: String,
    val shippingTotalAmount: String,
    val shippingAmount: String,
    val shippingDiscountAmount: String,
)
