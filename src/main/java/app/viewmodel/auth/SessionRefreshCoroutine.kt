/*
 * Asks the user-account API to refresh data, passing a callback built around the given screen
 * state and a dispatcher.
 */
package app.viewmodel.auth

import androidx.lifecycle.t0_2
import app.retry.UserAccountApi
import app.coroutines.Callback2
import app.profile.form.LambdaDispatcher

class SessionRefreshCoroutine(
    private val viewModel: ScreenState
) {
    suspend fun run() {
        val action = t0_2(viewModel, 11)
        UserAccountApi.instance.refreshData(Callback2(action, 20), LambdaDispatcher(7))
    }
}
