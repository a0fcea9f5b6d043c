/*
 * Supplies a NavHostController with the Compose and dialog navigators already registered, plus two
 * static helpers that navigate by route. Both helpers pass only the route and options on to
 * NavController.navigate.
 */
package navigation

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * The Compose screens' nav controller: a [NavHostController] that, like rememberNavController's,
 * holds the Compose and dialog navigators.
 */
class Navigator(context: Context) : NavHostController(context) {

    /**
     * Composable and dialog destinations can only be navigated to once their navigators are in the
     * provider, so these are added before any graph is set.
     */
    init {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    companion object {
        /** Goes to [route]; the mask of the callers' default-argument form picks nothing. */
        @JvmStatic
        fun navigate(navigator: NavController, route: String, navOptions: NavOptions? = null, mask: Int = 0) {
            navigator.navigate(route, navOptions)
        }

        /** Goes to a route built from a link (HandlerHolder.buildUrl). */
        @JvmStatic
        fun navigateTo(navigator: NavController, route: String, navOptions: NavOptions? = null, mask: Int = 0) {
            navigator.navigate(route, navOptions)
        }
    }
}
