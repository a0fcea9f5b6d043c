/*
 * Handles the result of a cart update for one product. It shows the failure reason when any item
 * failed. Otherwise it shows a success message or routes to the cart through cartNavigator, and
 * then records the add-to-cart event. AddToCartSuspend passes it to CartRepository.updateCart as
 * the callback.
 */
package cart

import app.settings2.AppUtils
import app.analytics2.CartManager
import android.content.Context
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.ProductDetail
import app.ui.helpers3.UiUtils
import q8.z_2
import app.ui.screens2.AppNavGraph

class AddToCartCallback(
    private val openCart: Boolean,
    private val context: Context,
    private val cartNavigator: z_2,
    private val productDetail: ProductDetail,
    private val fromWishlist: Boolean,
    private val productId: String
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        // The cast throws if the result is null or is not a CartSummaryResponse.
        val summary = result as CartSummaryResponse

        if (!summary.failedItems.isNullOrEmpty()) {
            // If no failed item has this productId, or its reason is null, an empty string is
            // shown.
            val error = summary.failedItems!!
                .find { it.id == productId }
                ?.reason

            AppUtils.showError(error ?: "")
        } else {

            if (!openCart) {
                val message = context.getString(R.string.add_to_cart_success)

                AppUtils.showSuccess(message, "productAddToCartSuccess")
            } else {

                // With openCart set, one of two calls on cartNavigator is chosen by
                // UiUtils.isCartToProductDetail. The other call passes the route "CART".
                if (UiUtils.isCartToProductDetail(cartNavigator)) {
                    cartNavigator.f()
                } else {
                    cartNavigator.d("CART", AppNavGraph(cartNavigator, 1))
                }
            }

            // Tracking runs only when no item failed, whether or not the cart was opened.
            CartManager.trackAddToCart(
                product = productDetail,
                fromWishlist = fromWishlist
            )
        }

        // Unit is returned because the function type requires an Any? result.
        return Unit
    }
}
