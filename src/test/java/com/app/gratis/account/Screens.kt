/*
 * Helpers that the account and cart tests share for the dashboard's navigation host. They find the
 * shown fragment, wait for a fragment type, read and write views by id, tap, and locate shown
 * dialogs. Every wait goes through Program.waitFor, and each helper fails the test through check
 * when its wait runs out. Session state is read back from the app's preferences and its Room
 * database.
 */
package com.app.gratis.account

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.gratis.Program
import com.app.gratis.core.ViewModelFactory
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selvovo.android.R
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** What the account tests do on screen: find the shown screen and its views, tap, type. */
object Screens {

    /**
     * The nav host is the fragment in fragment_container; tests inspect destinations and the back
     * stack on its controller.
     */
    fun navController(dashboard: DashboardActivity): NavController =
        (dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /** The screen the navigation host shows now. */
    fun current(dashboard: DashboardActivity): Fragment? {
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // The primary navigation fragment is preferred; until one is set, the last fragment the
        // host added is taken as the shown screen.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
    }

    /** Waits until the shown screen is a [T] with its view, and returns it. */
    inline fun <reified T : Fragment> waitFor(dashboard: DashboardActivity): T {
        // Requires the fragment's view as well as its type, so callers can read views at once; on
        // failure the message names the screen actually shown.
        check(Program.waitFor { (current(dashboard) as? T)?.view != null }) {
            "${T::class.java.simpleName} is not shown; the screen is ${current(dashboard)?.javaClass?.simpleName}"
        }
        return current(dashboard) as T
    }

    /**
     * Throws when the fragment has no view or the id is not in it.
     */
    fun <V : View> view(fragment: Fragment, id: Int): V = fragment.requireView().findViewById<V>(id)!!

    fun type(fragment: Fragment, id: Int, text: String) {
        // Sets the text directly, with no key events; TextWatchers on the field still run, so
        // formatting fields reformat it.
        view<TextView>(fragment, id).text = text
    }

    fun tap(fragment: Fragment, id: Int) {
        val view = view<View>(fragment, id)
        // A check box or radio button toggles itself; other views need a click listener.
        check(view.performClick() || view is CompoundButton) { "nothing happens on a tap" }
        // The predicate never holds, so this call only pauses after the tap; its result is
        // ignored.
        Program.waitFor(200) { false }
    }

    /** The latest showing dialog that [matches], once there is one. */
    fun dialog(matches: (Dialog) -> Boolean = { true }): Dialog {
        var found: Dialog? = null
        check(Program.waitFor {
            // Robolectric keeps every dialog ever shown in this list, so only dialogs still
            // showing count, and the latest match wins.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && matches(it) }
            found != null
        }) { "no dialog shows" }
        // found is set inside the wait's predicate, so after the check passes it holds the last
        // match.
        return found!!
    }

    /** The texts a dialog shows (title, message, custom views). */
    fun texts(dialog: Dialog): List<String> = Program.texts(dialog.window!!.decorView)

    /** The signed-in member's user id as the app keeps it ("" when signed out). */
    fun savedUserId(dashboard: DashboardActivity): String =
        ViewModelFactory.preferences(dashboard).getString(PreferenceKeys.userId, "").orEmpty()

    /** The e-mail of the profile the app stored in Room, or null. */
    fun storedProfileEmail(dashboard: DashboardActivity): String? =
        runBlocking { ViewModelFactory.database(dashboard).profileDao().getProfile()?.mail }
}
