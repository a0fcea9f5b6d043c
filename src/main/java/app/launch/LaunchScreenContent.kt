/*
 * Builds the launch screen by nesting a loading gate, a navigation container and the app scaffold.
 * Inside them it renders a LaunchScreenBody that shares the same navigation, prefs, content and
 * load state.
 */
package app.launch

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.checkout2.FormStatePair
import app.ui.components.LoadingGate
import app.ui.components.NavigationContainer
import app.tasks2.ContentStateViewModel
import app.ui.helpers2.UiHelpers
import app.ui.scaffold.AppScaffold

class LaunchScreenContent(
    private val enabled: Boolean,
    private val navController: NavHostController,
    private val isFirstLaunch: Boolean,
    private val prefs: SharedPreferences?,
    private val content: ContentStateViewModel,
    private val loadState: MutableState<UiHelpers?>,
) {
    @Composable
    operator fun invoke(
        it: FormStatePair,
    ) {
        LoadingGate(enabled) {
            NavigationContainer(navController) {
                AppScaffold(navController, isFirstLaunch) {
                    // A new LaunchScreenBody is built on each recomposition. It keeps no state of
                    // its own and reads loadState only when render runs, so a changed state shows
                    // up on the next pass.
                    LaunchScreenBody(
                        navController = navController,
                        isFirstLaunch = isFirstLaunch,
                        prefs = prefs,
                        content = content,
                        loadState = loadState,
                    ).render()
                }
            }
        }
    }

}
