/*
 * Holds a payment page URL, a status string and a payment-required flag as one immutable value.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class OrderResponse(
    val paymentPageUrl: String,
    val status: String,
    val paymentRequired: Boolean
)
