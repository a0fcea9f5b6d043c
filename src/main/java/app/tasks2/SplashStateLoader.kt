/*
 * A suspendable splash task with two modes, chosen by which constructor builds it. In mode 0 it
 * reads the current state from the given flow and maps its ordinal to a SplashState for the view
 * model's splash state, except that one ordinal opens a maintenance popup instead. In mode 1 it
 * checks connectivity. When online it launches the view model's loaders in its scope, adding three
 * more for a signed-in user, and when offline it writes NO_INTERNET_CONNECTION into the flow.
 */
package app.tasks2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.defaults.UserSession
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import app.util3.AppUtilsKt
import com.selvovo.android.R
import app.cloud.e1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplashStateLoader private constructor(
    val type: Int,
    val context: Context,
    val holder: SplashViewModel,
    val stateFlow: e1_2<SplashState?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The (context, holder, flow) argument order selects mode 1, the connectivity check and loader
     * launches.
     */
    constructor(context: Context, holder: SplashViewModel, stateFlow: e1_2<SplashState?>) :
        this(1, context, holder, stateFlow)

    /**
     * The (flow, holder, context) argument order selects mode 0, which forwards the flow's state.
     */
    constructor(stateFlow: e1_2<SplashState?>, holder: SplashViewModel, context: Context) :
        this(0, context, holder, stateFlow)

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                // A null state leaves the splash state untouched and ends the task.
                val state = stateFlow.value ?: return
                val splash = holder.splashState
                // The state at index 3 opens the maintenance popup instead of being forwarded
                when (state.ordinal) {
                    // Ordinals 0, 1, 2 and 4 map by position to SPLASH, ACTIVE, MAINTENANCE and
                    // NO_INTERNET_CONNECTION, so reordering the enum changes which branch runs;
                    // any ordinal above 4 throws.
                    0 -> splash.k(SplashState.SPLASH)
                    1 -> splash.k(SplashState.ACTIVE)
                    2 -> splash.k(SplashState.MAINTENANCE)
                    3 -> {
                        val string = context.getString(R.string.maintenance_description)
                        // The popup has no timeout, and its update button carries the tag
                        // "splashUpdateConfirmBtn" and runs PopupButtonAction kind 3.
                        val popup = ToastContent(
                            R.string.maintenance_title, null, string, PopupDuration.NONE, PopupType.Default,
                            R.string.update, "splashUpdateConfirmBtn", PopupButtonAction(context, 3), null, null,
                            null, "splashUpdatePopup", null,
                        )
                        SharedState.currentPopup.value = popup
                    }
                    4 -> splash.k(SplashState.NO_INTERNET_CONNECTION)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val online = AppUtilsKt.isOnline(context)
                if (online) {
                    // These three launches run only for a signed-in user, on top of the five that
                    // every online start gets.
                    if (UserSession.isSignedIn()) {
                        holder.viewModelScope.launch(block = a2.w_2(holder, context, null, 2))
                        holder.viewModelScope.launch(block = SplashDataLoader(holder, null, 4))
                        holder.viewModelScope.launch(block = SplashDataLoader(holder, null, 5))
                    }
                    // Each launch is a separate coroutine in viewModelScope, so the loaders run
                    // concurrently, this task returns without waiting for them, and they are
                    // cancelled when the view model is cleared.
                    holder.viewModelScope.launch(block = SplashContextLoader(holder, context, null, 0))
                    holder.viewModelScope.launch(block = SplashDataLoader(holder, null, 0))
                    holder.viewModelScope.launch(block = SplashDataLoader(holder, null, 1))
                    holder.viewModelScope.launch(block = SplashDataLoader(holder, null, 2))
                    holder.viewModelScope.launch(block = SplashDataLoader(holder, null, 3))
                } else {
                    // Offline, the state goes into the flow rather than into holder.splashState.
                    stateFlow.value = SplashState.NO_INTERNET_CONNECTION
                }
            }
        }
    }
}
