/*
 * Keeps the latest cart summary in Compose state and builds the voucher and gift card usages from
 * it. setCartResponse sets cartLoaded to true even for a null response, so cartLoaded tells
 * "fetched" apart from "not fetched yet"; UserSession.clearUser sets it back to false.
 */
package app.defaults

import androidx.compose.runtime.mutableStateOf
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.ReleaseUsage
import com.selvovo.android.core.client.models.ReleaseUsageType

object CartState {
    private val cartResponse = mutableStateOf<CartSummaryResponse?>(null)
    val cartLoaded = mutableStateOf(false)

    val current: CartSummaryResponse?
        get() = cartResponse.value

    /**
     * Adds a VOUCHER entry when any applied promotion has type "coupon", using an empty code if
     * couponCode is null. Adds a GIFTCARD entry from the first GIFTCARD payment's cardNumber.
     * Example: a coupon plus a gift card payment gives [VOUCHER, GIFTCARD], in that order.
     */
    fun getReleaseUsages(): ArrayList<ReleaseUsage>? {
        val summary = cartResponse.value
        val hasVoucher = summary
            ?.cartSummary
            ?.appliedPromotions
            ?.any { it.promotionType == "coupon" } == true

        val couponCode = summary?.cartSummary?.couponCode

        val giftcardCode = summary
            ?.cartSummary
            ?.payments
            ?.firstOrNull { it.paymentType == "GIFTCARD" }
            ?.cardNumber

        val usages = arrayOf(
            if (hasVoucher) {
                ReleaseUsage(
                    type = ReleaseUsageType.VOUCHER,
                    code = couponCode ?: ""
                )
            } else null,

            if (giftcardCode != null) {
                ReleaseUsage(
                    type = ReleaseUsageType.GIFTCARD,
                    code = giftcardCode
                )
            } else null
        ).filterNotNullTo(ArrayList<ReleaseUsage>())

        // Returns null rather than an empty list when neither usage applies.
        return usages.ifEmpty { null }
    }

    fun setCartResponse(response: CartSummaryResponse?) {
        cartResponse.value = response
        cartLoaded.value = true
    }
}
