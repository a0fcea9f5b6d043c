/*
 * Turns a cart summary response into display text and warning popups, and adds two composable
 * helpers whose behavior depends on a preview flag. The gift total is summed in cents from
 * promotions and then formatted in the currency locale. The error helpers read the failed, removed
 * or promotion-error fields and either call AppUtils.showError or set SharedState.popupContent, so
 * a later popup replaces an earlier one. No call order is required, because each function reads
 * only its argument and the shared state.
 */
package cart.summary

import alerts.AppUtils
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryAppliedPromotion
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.Effect
import defaults.InsetsDefaults
import locale.AppLocales
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import styling.ColorValue
import styling.SafeAreaInsets
import java.text.NumberFormat

object CartSummaryUtils {

    fun formatGiftTotal(
        appliedPromotions: List<CartSummaryAppliedPromotion>
    ): String {
        // Only promotions with a product or cart effect count, so gift amounts of 500 and 250 give
        // 750 cents.
        var giftTotalInCents = appliedPromotions
            .filter { it.effect == Effect.product || it.effect == Effect.cart }
            .sumOf { it.giftAmount }

        // The coupon's gift amount is subtracted from the total
        val couponGiftAmount = appliedPromotions.firstOrNull {
            it.promotionType == "coupon"
        }?.giftAmount

        if (couponGiftAmount != null) {
            giftTotalInCents -= couponGiftAmount
        }

        // With two fixed decimals, 750 cents prints as 7.50 with the locale's separators plus "
        // TL", and 100 minus a 300 coupon prints as -2.00 TL.
        val numberFormat = NumberFormat.getNumberInstance(AppLocales.currencyLocale)
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        return numberFormat.format(giftTotalInCents.toDouble() / 100) + " TL"
    }

    /**
     * Returns the first coupon's preformatted gift string, or null when the summary, its
     * promotions or a coupon is absent.
     */
    fun getCouponGiftText(response: CartSummaryResponse): String? {
        return response.cartSummary?.appliedPromotions
            ?.firstOrNull { it.promotionType == "coupon" }
            ?.giftAmountStr
    }

    fun showFailedItemReason(response: CartSummaryResponse, productId: String) {
        if (response.failedItems.isNullOrEmpty()) return

        // If no failed item matches productId, showError still runs, with an empty string.
        val reason = response.failedItems?.find { it.id == productId }?.reason
        AppUtils.showError(reason ?: "")
    }

    fun showPromotionError(response: CartSummaryResponse) {
        // A null or empty promotionError shows nothing.
        response.promotionError?.takeIf { it.isNotEmpty() }?.let {
            SharedState.popupContent.value = ToastContent(
                titleRes = R.string.information_title,
                message = it,
                type = PopupType.Warning,
                tag = "cartPromotionErrorPopup",
            )
        }
    }

    fun showRemovedItemsError(response: CartSummaryResponse) {
        if (response.removedItems.isNullOrEmpty()) return
        // The message is empty because the visible text comes from the description resource.
        SharedState.popupContent.value = ToastContent(
            titleRes = R.string.information_title,
            descriptionRes = R.string.stock_error_descripiton,
            message = "",
            type = PopupType.Warning,
            tag = "cartRemovedErrorPopup",
        )
    }

    /**
     * In preview mode it returns a Box that calls onDragDown on each downward drag step
     * (dragAmount above 0); keying pointerInput on onDragDown restarts detection when the callback
     * changes. Otherwise it returns a no-op composable.
     */
    @Composable
    fun rememberDragDownHandler(isPreview: Boolean, onDragDown: () -> Unit): @Composable () -> Unit = when {
        isPreview -> {
            {
                Box(
                    Modifier.pointerInput(onDragDown) {
                        detectVerticalDragGestures { _, dragAmount -> if (dragAmount > 0) onDragDown() }
                    }
                )
            }
        }
        else -> {
            {}
        }
    }

    @Composable
    fun rememberSafeAreaInsets(isPreview: Boolean): SafeAreaInsets = when {
        // Preview mode takes the current insets, and every other case uses empty insets.
        isPreview -> InsetsDefaults.currentInsets()
        else -> SafeAreaInsets.Empty
    }
}
