/*
 * Helpers shared by the wish-list and address tests. logIn signs in a new member through the login
 * screen, reached from the basket button, and returns the saved user id; openProfile reaches the
 * profile hub. row and tapInRow find a shown row by its text and click a button inside it. dialog,
 * typeIn and press act on the AlertDialog that is showing. wishLists and products read the
 * backend's stored state, and freshStart clears state that outlives one Robolectric test. Clicks
 * on rows and dialog buttons end with a short fixed wait so their effects can start before the
 * next step.
 */
package com.app.gratis.lists

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.profile.ProfileFragment
import com.google.gson.JsonObject
import com.app.gratis.core.ViewModelFactory
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import com.selvovo.android.R

/** What the wish-list and address tests share: a signed-in member, the profile hub, rows, dialogs. */
object Lists {

    /** A new member, logged in on the login screen from the basket button; the member's user id. */
    fun logIn(dashboard: DashboardActivity): String {
        // Each call makes a new member, so no test sees another's addresses or lists.
        val email = Members.member()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)
        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)
        // Login counts as done only when the home page is current and its stored profile email is
        // this member's; otherwise check throws.
        check(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
        return Screens.savedUserId(dashboard)
    }

    /** The profile hub: the Other tab, then its profile row. */
    fun openProfile(dashboard: DashboardActivity): ProfileFragment {
        dashboard.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.nav_graph_other)!!.performClick()
        Screens.tap(Screens.waitFor<OtherFragment>(dashboard), R.id.profile_card)
        return Screens.waitFor(dashboard)
    }

    /** The shown row (a view with id [rowId]) that shows [text]. */
    fun row(root: View, rowId: Int, text: String): View? {
        // Depth-first, the view itself before its children. A match needs the row id, a shown view
        // and [text] among its texts, and the first match in child order wins.
        if (root.id == rowId && root.isShown && text in Program.texts(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), rowId, text)?.let { return it }
        return null
    }

    /** Waits for the row showing [text] and taps its view [buttonId]. */
    fun tapInRow(root: View, rowId: Int, text: String, buttonId: Int) {
        var found: View? = null
        // found is set inside the polled lambda, so the search that finally succeeds is the one
        // kept.
        check(Program.waitFor { found = row(root, rowId, text); found != null }) { "no row shows $text" }
        // performClick returns true only when a click listener handled it, so a button with no
        // listener fails the check.
        check(found!!.findViewById<View>(buttonId)!!.performClick())
        // A waitFor that never holds only sleeps, here for 200 ms.
        Program.waitFor(200) { false }
    }

    /** The showing dialog titled [title]. */
    fun dialog(title: String): AlertDialog =
        Screens.dialog { it is AlertDialog && title in Screens.texts(it) } as AlertDialog

    fun typeIn(dialog: AlertDialog, text: String) {
        // Depth-first search for the first EditText in the dialog's views; null if there is none.
        fun edit(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // Either `!!` throws, for a dialog with no window or with no text field.
        edit(dialog.window!!.decorView)!!.setText(text)
    }

    fun press(dialog: AlertDialog, which: Int = DialogInterface.BUTTON_POSITIVE) {
        // The default is the positive button; 300 ms then pass so the press can take effect.
        dialog.getButton(which).performClick()
        Program.waitFor(300) { false }
    }

    /** The member's wish lists as the backend keeps them. */
    fun wishLists(uid: String): List<JsonObject> = synchronized(Backend.store.instance("User", uid)!!) {
        // A locked read of deep copies, like the address reads; no "wishLists" array counts as no
        // lists.
        Backend.store.instance("User", uid)!!.data.getAsJsonArray("wishLists")?.map { it.asJsonObject.deepCopy() } ?: emptyList()
    }

    /**
     * The list's product ids in stored order, the newest first as the wish-list tests expect.
     */
    fun products(list: JsonObject): List<String> = list.getAsJsonArray("products").map { it.asString }

    /**
     * Empties the app's stored wish lists (Room keeps them across tests, as across app runs), and
     * drops the favourite manager a test before made: it holds that test's application's
     * preferences, and each test runs a new application.
     */
    fun freshStart() {
        // runBlocking waits for both deletes before the test starts.
        runBlocking {
            val database = ViewModelFactory.database(RuntimeEnvironment.getApplication())
            database.spaceDao().deleteAll()
            database.favoriteDao().deleteAll()
        }
        // The static field is cleared through reflection, so the next call builds a manager on the
        // current test's application.
        ViewModelFactory::class.java.getDeclaredField("favoriteManager").apply { isAccessible = true }.set(null, null)
    }

    fun shownTexts(dashboard: DashboardActivity): List<String> = Program.texts(dashboard.window.decorView)

    fun textOf(view: View) = (view as TextView).text.toString()
}
