/*
 * Picks the screen from the current load state: no-internet, a service warning, the tracked data
 * screen, or the about section for any other value, null included.
 */
package app.launch

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.connectivity.NoInternetScreen
import app.tasks2.ContentStateViewModel
import app.ui.helpers2.UiHelpers
import app.ui.warning.ServiceWarningContent
import app.ui5.AboutAppSection

class LaunchScreenBody(
    private val navController: NavHostController,
    private val isFirstLaunch: kotlin.Boolean,
    private val prefs: SharedPreferences?,
    private val content: ContentStateViewModel,
    private val loadState: MutableState<UiHelpers?>,
) {

    @Composable
    fun render(
    ) {
        // Because loadState.value is read during composition, a change in the state recomposes
        // this and swaps the screen.
        when (loadState.value) {
            UiHelpers.NoInternet -> {
                NoInternetScreen()
            }
            UiHelpers.ServiceWarningCancelOrder -> {
                ServiceWarningContent()
            }
            UiHelpers.Data -> {
                // The Data branch needs prefs to be non-null, since a null prefs throws here.
                screenTracking(
                    isFirstLaunch = isFirstLaunch,
                    navController = navController,
                    prefs = prefs!!,
                )
            }

            else -> AboutAppSection(content)
        }
    }
}
