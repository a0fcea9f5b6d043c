/*
 * Success callback for cart summary requests: stores the response, hands it to CartSummaryUtils
 * for removed items and the cart count, then calls the optional caller callback. Mode 0, used by
 * loadCartSummary, also runs showCartUpdatedPopup afterwards; other modes, as used by
 * fetchCartSummary, stop after the callback. The response is stored first, so the callback already
 * finds it in primaryLiveData, and setValue requires the main thread.
 */
package app.cart3

import cart.summary.CartSummaryUtils
import com.selvovo.android.core.client.models.CartSummaryResponse

class CartSummaryHandler(
    private val viewModel: CartViewModel,
    private val onComplete: ((CartSummaryResponse) -> Unit)?,
    private val mode: Int
) : (CartSummaryResponse) -> Unit {
    override fun invoke(response: CartSummaryResponse) {
        when (mode) {
            0 -> {
                viewModel.primaryLiveData.setValue(response)
                CartSummaryUtils.handleRemovedItems(response)
                CartSummaryUtils.updateCartCount(response)
                val callback = onComplete
                if (callback != null) {
                    callback.invoke(response)
                }
                viewModel.showCartUpdatedPopup()
            }
            else -> {
                viewModel.primaryLiveData.setValue(response)
                CartSummaryUtils.handleRemovedItems(response)
                CartSummaryUtils.updateCartCount(response)
                val callback2 = onComplete
                if (callback2 != null) {
                    callback2.invoke(response)
                }
            }
        }
    }
}
