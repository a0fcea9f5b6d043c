/*
 * Handles a tap on a destination. Tapping the already selected one navigates again as single top
 * and runs any pending action. Picking a new one records it and switches to its route.
 */
package app.launch

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.checkout2.FormStatePair

class LaunchClickAction(
    private val selected: Boolean,
    private val navController: NavHostController,
    private val destination: Destination,
    private val viewModel: FormStatePair,
    private val state: MutableState<Destination>) {
    operator fun invoke()
        {
            if (selected) {
                navController.navigate(destination.route) {
                    launchSingleTop = true
                }

                // This runs only when pendingAction holds a non-null lambda.
                viewModel.pendingAction.value?.invoke()
            } else {
                state.value = destination
                navController.navigate(destination.route) {
                    // Pops back to the graph's start destination and saves the popped stack, so
                    // restoreState can bring it back when this destination is picked again.
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
