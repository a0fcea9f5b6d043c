/*
 * Coroutine body for checkout. Kind 0 calls viewModel.request with context callbacks, and any
 * other kind fetches the user profile with a shipping handler and context callbacks. The scope
 * argument is never used.
 */
package app.delivery

import android.content.Context
import app.retry.UserAccountApi
import checkout.CheckoutViewModel
import checkout.ShippingCallbackHandler
import app.ui.ContextCallbacks
import kotlinx.coroutines.CoroutineScope

class ContextLoader(private val viewModel: CheckoutViewModel, private val context: Context, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            viewModel.request(null, null, ContextCallbacks(context, 4))
        } else {
            UserAccountApi.fetchUserProfile(ShippingCallbackHandler(viewModel, context, 2), ContextCallbacks(context, 19))
        }
    }
}
