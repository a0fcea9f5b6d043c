/*
 * Immutable record of one payment; amounts, counts and dates are strings, while price and
 * paidPrice are Double and bankCode is Long.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class PaymentInfo(
    val paymentId: String,
    val paymentMethod: String,
    val paymentDate: String,
    val paymentAmount: String,
    val paymentType: String,
    val installmentCount: String,
    val payPoints: String,
    val price: Double,
    val paidPrice: Double,
    val cardAssociation: String,
    val cardFamily: String,
    val cardNumber: String,
    val currency: String,
    val threeDsecure: Boolean,
    val authCode: String,
    val reference: String,
    val bankCode: Long
)
