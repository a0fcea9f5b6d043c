/*
 * Builds an update-cart request for one product and sends it through CartRepository.updateCart.
 * AddToCartCallback handles the response and ResultErrorHandler(context, 5) handles errors.
 * execute suspends, so it must run inside a coroutine.
 */
package cart

import android.content.Context
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.UpdateCartBody
import com.selvovo.android.core.client.models.UpdateCartItem
import variant.vm.ResultErrorHandler
import q8.z_2
import app.retry.CartRepository

class AddToCartSuspend(
    private val productCode: String,
    private val quantity: Int,
    private val extras: List<Any>,
    private val openCart: Boolean,
    private val context: Context,
    private val cartNavigator: z_2,
    private val productDetail: ProductDetail,
    private val fromWishlist: Boolean
) {

    suspend fun execute() {
        // The item is sent with quantity + 1, so a current quantity of 2 requests 3. extras goes
        // along as the upsell placement.
        val updateBody = UpdateCartBody(
            items = listOf(
                UpdateCartItem(productCode, quantity + 1)
            ),
            upsellPlacement = extras
        )

        // productCode is given to the callback as its productId, which is the value it matches
        // against failed items.
        CartRepository.updateCart(
            body = updateBody,
            callback = AddToCartCallback(
                openCart,
                context,
                cartNavigator,
                productDetail,
                fromWishlist,
                productCode
            ),
            errorHandler = ResultErrorHandler(context, 5)
        )
    }
}
