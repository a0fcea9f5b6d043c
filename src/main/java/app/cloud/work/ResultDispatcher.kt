/*
 * Maps one value to a UI effect chosen by kind, for use as a result or failure callback. Every
 * kind except 18 reports through SharedState or AppUtils and returns Unit. Kind 18 instead
 * rebuilds a navigation controller's state from a saved Bundle and returns the controller. Kinds
 * 22 to 24 and the default branch cast the value to Throwable, so they expect to be wired as error
 * callbacks.
 */
package app.cloud.work

import android.content.Context
import android.os.Bundle
import app.settings2.AppUtils
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import com.selvovo.android.R

class ResultDispatcher(
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 7 ignores value and posts a short success popup with the delete-address
            // message.
            7 -> {
                SharedState.state.value = ToastContent(
                    body = context.getString(R.string.delete_address_success_message),
                    duration = PopupDuration.SHORT,
                    type = PopupType.Success,
                    testTag = "deliveryAddressCreateSuccessPopup",
                )
                return Unit
            }

            // Restores a navigation controller from its saved state bundle.
            18 -> {
                // A null value is allowed: the controller is still obtained and returned, and only
                // the restore steps are skipped.
                val bundle = value as Bundle?
                val controller = db.i_2.v(context)
                // The class loader is set before anything is read from the bundle, so stored
                // parcelable entries can be unparcelled with the app's classes.
                if (bundle != null) bundle.classLoader = controller.context.classLoader
                val navigatorState = controller.b
                val backStack = navigatorState.m
                if (bundle != null) {
                    // Each saved part is read only if its key exists, and a missing key writes
                    // null rather than keeping an older value.
                    navigatorState.d = if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        yg.b_2.C("android-support-nav:controller:navigatorState", bundle)
                    } else {
                        null
                    }
                    navigatorState.e = if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        yg.b_2.D("android-support-nav:controller:backStack", bundle).toTypedArray()
                    } else {
                        null
                    }
                    // This map is emptied before refilling, so restored states replace existing
                    // ones instead of merging with them.
                    backStack.clear()
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") &&
                        bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: mb.d_2.q("android-support-nav:controller:backStackDestIds")
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: mb.d_2.q("android-support-nav:controller:backStackIds")
                        // Destination ids and entry ids are paired by position, and an empty
                        // string is stored as null; for example, destIds [5, 9] with ids ["a", ""]
                        // map 5 to "a" and 9 to null.
                        var idIndex = 0
                        for (entryId in destIds) {
                            val entryIndex = idIndex++
                            navigatorState.l[entryId] = if (ids[entryIndex] != "") ids[entryIndex] else null
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: mb.d_2.q("android-support-nav:controller:backStackStates")
                        for (entryId in ids) {
                            // Each listed id has its own key holding a list of bundles, and ids
                            // without that key get no entry.
                            val buildersKey = "android-support-nav:controller:backStackStates:$entryId"
                            if (bundle.containsKey(buildersKey)) {
                                val builders = yg.b_2.D(
                                    "android-support-nav:controller:backStackStates:$entryId",
                                    bundle,
                                )
                                val deque = ArrayDeque<q8.k>(builders.size)
                                for (entryBundle in builders) deque.addLast(q8.k(entryBundle as Bundle))
                                backStack[entryId] = deque
                            }
                        }
                    }
                }
                if (bundle != null) {
                    val flag = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val stored: Boolean? =
                        if (!flag && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else flag
                    controller.e = stored ?: false
                }
                // Kind 18 returns the controller rather than Unit, unlike every other kind.
                return controller
            }

            // Kinds 22 to 24 differ only in the popup test tag passed along with the error.
            22 -> AppUtils.showThrowableError(value as Throwable, context, "cartGetCartErrorPopup")
            23 -> AppUtils.showThrowableError(value as Throwable, context, "cartClearErrorPopup")
            24 -> AppUtils.showThrowableError(value as Throwable, context, "cartGetBtcErrorPopup")
            26 -> AppUtils.showSuccess(context.getString(R.string.remover_from_fav_list_success), null)
            else -> AppUtils.showThrowableError(value as Throwable, context, null)
        }
        return Unit
    }
}
