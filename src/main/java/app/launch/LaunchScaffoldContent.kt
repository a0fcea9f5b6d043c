/*
 * Places the nav host in a full-size box padded from the scaffold's insets, with a fixed top gap
 * or no bottom gap in some cases.
 */
package app.launch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.host.AppNavHost

class LaunchScaffoldContent(
    private val applyTopPadding: Boolean,
    private val checkRoute: Boolean,
    private val marketInfo: MutableState<NavBackStackEntry?>,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Without applyTopPadding, the top gap is a fixed 30.dp instead of the scaffold inset.
        val topPadding = if (applyTopPadding) paddingValues.calculateTopPadding() else 30.dp
        // The "CBOT" route draws edge to edge at the bottom
        val bottomPadding =
            if (checkRoute) {
                // The bottom inset drops to zero only when checkRoute is set and the current back
                // stack entry's route is CBOT. A null entry keeps the inset.
                if (marketInfo.value?.destination?.route == "CBOT") 0.dp else paddingValues.calculateBottomPadding()
            } else paddingValues.calculateBottomPadding()

        Box(
            modifier = Modifier
                .padding(top = topPadding, bottom = bottomPadding)
                .fillMaxSize()
        ) {
            AppNavHost(null, navController, null)
        }
    }
}
