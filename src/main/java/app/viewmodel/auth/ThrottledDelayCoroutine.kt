/*
 * Starts one fetch chosen by mode: mode 0 loads user-account data and any other mode loads the
 * cart summary, each with its own callback and a dispatcher.
 */
package app.viewmodel.auth

import app.retry.CartRepository
import app.retry.UserAccountApi
import app.compose.KeyFactory2
import app.profile.form.LambdaDispatcher

class ThrottledDelayCoroutine(
    private val handler: ScreenState,
    private val mode: Int
) {
    suspend fun run() {
        if (mode == 0) {
            UserAccountApi.instance.fetchData(KeyFactory2(12), LambdaDispatcher(7))
        } else {
            CartRepository.fetchCartSummary(CartRepository.instance, KeyFactory2(13), LambdaDispatcher(7))
        }
    }
}
