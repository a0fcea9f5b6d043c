/*
 * Reacts to lifecycle events in one of two ways, picked by the constructor. Kind 0 calls
 * UiHelpers.markVerifyEmailInfoShown on pause or stop, but only when the user is known not to be
 * logged in and showNonLoggedIn is off. Kind 1 keeps a back-stack entry in a shared list from
 * start until stop.
 */
package app.homepage.content

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import navigation.BackStackEntry
import app.ui.helpers2.UiHelpers

class HomeLifecycleObserver : LifecycleEventObserver {
    val kind: Int
    val target: Any?
    val value: Any?
    val flag: Boolean

    constructor(prefs: SharedPreferences, isLoggedIn: Boolean?, showNonLoggedIn: Boolean) {
        kind = 0
        target = prefs
        value = isLoggedIn
        flag = showNonLoggedIn
    }

    constructor(inspecting: Boolean, entries: MutableList<Any?>, entry: BackStackEntry) {
        kind = 1
        flag = inspecting
        target = entries
        value = entry
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val prefs = target as SharedPreferences
                val isLoggedIn = value as Boolean?
                when (event) {
                    Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                        // isLoggedIn == false is false for null, so an unknown login state never
                        // marks anything.
                        if (isLoggedIn == false && !flag) {
                            UiHelpers.markVerifyEmailInfoShown(prefs)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val entries = target as MutableList<Any?>
                val entry = value as BackStackEntry
                // Keeps the entry in the visible list while it is started.
                if (flag && !entries.contains(entry)) {
                    entries.add(entry)
                }
                if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
                    entries.add(entry)
                }
                // Removal runs last, so on ON_STOP the entry leaves the list even when the
                // inspecting check just above re-added it; the next event while inspecting puts it
                // back.
                if (event == Lifecycle.Event.ON_STOP) {
                    entries.remove(entry)
                }
            }
        }
    }
}
