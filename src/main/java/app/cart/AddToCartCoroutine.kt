/*
 * Builds a one-item cart update whose quantity is one more than the stored count and sends it with
 * the stored options through CartRepository.updateCart. The response goes to a mode-0
 * CartResultLambda, which shows the outcome and runs the action, and failures go to a
 * CartErrorCallback with code 5.
 */
package app.cart

import android.content.Context
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.UpdateCartBody
import com.selvovo.android.core.client.models.UpdateCartItem
import errors.CartErrorCallback
import kotlinx.coroutines.CoroutineScope
import app.retry.CartRepository

// Raises the item's quantity in the cart by one.
class AddToCartCoroutine(
    private val itemId: String,
    private val quantity: Int,
    private val options: List<*>,
    private val context: Context,
    private val action: (() -> Unit)?,
    private val product: SearchProduct,
    private val fromSearch: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A stored quantity of 2 sends 3.
        val items = android.support.v4.media.session.b_2.U(UpdateCartItem(itemId, quantity + 1))
        val body = UpdateCartBody(items, options = options)
        CartRepository.updateCart(
            body,
            CartResultLambda(0, context, action, product, itemId, fromSearch),
            CartErrorCallback(context, 5)
        )
    }
}
