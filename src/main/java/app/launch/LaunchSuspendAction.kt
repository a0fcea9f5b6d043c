/*
 * Picks a startup path by moduleId and casts data and state to suit it. Id 0 runs the startup
 * tasks on the background dispatcher. Any other id starts the sync client connecting on its own
 * scope, then starts the app navigator.
 */
package app.launch

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.coroutines.AppDispatchers
import app.navigation.AppNavigator
import app.startup.runStartupTasks
import app.sync.SyncClientProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchSuspendAction(
    private val moduleId: Int,
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: MutableState<Any?>,
    private val data: Any?,
) {

    suspend fun run() {
        when (moduleId) {
            // On this path data must be a NavHostController, or the cast throws.
            0 -> {
                withContext(AppDispatchers.background) {
                    runStartupTasks(data as NavHostController, scope, context, state)
                }
            }
            else -> {
                // On this path state must hold a Boolean and data must be non-null prefs. onChange
                // writes back into that same state.
                val isFirstLaunch = state.value as Boolean
                val prefsLike = data as SharedPreferences?
                val onChange: (Boolean) -> Unit = { value -> state.value = value }

                // Starts the sync client on its own scope before the launch flow runs
                val client = SyncClientProvider.get()
                client.listener = {}
                // Launch returns at once, so navigation starts without waiting for connect, and
                // the empty handler swallows any connect failure.
                client.scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    client.connect()
                }

                AppNavigator.start(isFirstLaunch, context, scope, prefsLike!!, onChange)
            }
        }
    }
}
