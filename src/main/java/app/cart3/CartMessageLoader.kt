/*
 * Suspend action that, in mode 0, requests the contents named by CartViewModel.ALL_MESSAGE_KEYS
 * under the appMessage model and routes the answer to CartResponseHandler mode 0; any other mode
 * loads the cart.
 */
package app.cart3

import app.retry.CmsContentRepository
import app.delivery.NavigationCallbacks
import com.selvovo.android.core.client.models.GetContentsBody
import com.selvovo.android.core.client.models.Model
import kotlinx.coroutines.CoroutineScope

class CartMessageLoader(
    private val viewModel: CartViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> CmsContentRepository.fetchContentsWithBody(
                GetContentsBody(listOf(Model(CartViewModel.ALL_MESSAGE_KEYS, "appMessage"))),
                CartResponseHandler(viewModel, 0),
                NavigationCallbacks(21)
            )
            else -> viewModel.loadCart()
        }
    }
}
