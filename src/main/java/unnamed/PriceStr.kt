/*
 * Mirrors Price's six fields as strings; nothing here converts between the two.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class PriceStr(
    val normalPrice: String,
    val discountedPrice: String,
    val interest: String,
    val gratisCardPrice: String,
    val priceAfterPromotions: String,
    val displayPrice: String
)
