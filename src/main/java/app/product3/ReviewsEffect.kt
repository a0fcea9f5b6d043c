/*
 * Holds three suspend helpers. One runs and then clears a view model's pending action, one toggles
 * WorkManager's reschedule receiver component, and one requests notification permission.
 */
package app.product3

import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.setComponentEnabled
import app.defaults.UserSession
import kotlinx.coroutines.CoroutineScope
import variant.vm.VariantViewModel

suspend fun CoroutineScope.ReviewsEffect(
    viewModel: VariantViewModel,
    shouldRunPendingAction: Boolean
) {
    var action: (() -> Unit)? = viewModel.pendingAction.getValue()
    if (UserSession.isSignedIn() && shouldRunPendingAction) {
        action?.invoke()
    }
    // The action is cleared whether or not it ran, so an action left while signed out is dropped
    // rather than replayed later.
    viewModel.pendingAction.setValue(null)
}

suspend fun setRescheduleReceiverEnabled(
    context: Context,
    enabled: Boolean
) {
    setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
}

suspend fun CoroutineScope.RequestNotificationPermission(
    isNotificationEnabled: Boolean,
    notificationPermissionLauncher: ActivityResultLauncher<String>
) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices and already
    // enabled notifications skip the request.
    if (Build.VERSION.SDK_INT < 33 || isNotificationEnabled) {
        return
    }
    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
}
