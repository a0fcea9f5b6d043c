/*
 * Gathers the shared steps of the order UI tests. Orders are written directly into the backend
 * store, while login and the history screen are reached by tapping through the dashboard like a
 * user. Helpers that wait rely on Program.waitFor and use check, so a step that never settles
 * fails with IllegalStateException instead of leaving a half-loaded screen.
 */
package com.app.gratis.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.OrderHandlers
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.orders.OrdersFragment
import com.google.gson.JsonObject
import com.selvovo.android.R

/** What the order tests share: a member with orders, logging in, and the order history screen. */
object Orders {

    /** Places an order for [uid] as the checkout does (Cart.orderCart): product id to quantity. */
    fun place(uid: String, vararg lines: Pair<String, Int>): JsonObject =
        OrderHandlers.placeOrder(Backend.store, uid, lines.toList())

    /** A new member, logged in on the login screen (opened from the basket, as a guest does); the user id. */
    fun logIn(dashboard: DashboardActivity, email: String): String {
        // As a guest, the basket button leads to the login screen.
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)
        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)
        // Login counts as done only when the main page is current and the stored profile carries
        // this email, so the user id read next belongs to this member.
        check(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
        return Screens.savedUserId(dashboard)
    }

    /**
     * The order history, from the "Diğer" tab's orders card; when that hub is not in the build,
     * straight from the dashboard's NavController.
     */
    fun openHistory(dashboard: DashboardActivity): OrdersFragment {
        // The presence of the "Diğer" hub is tested by loading its class by name, so this works in
        // builds with or without it.
        val hub = runCatching { Class.forName("com.app.gratis.ui.other.OtherFragment") }.isSuccess
        if (hub) {
            dashboard.findViewById<View>(R.id.nav_graph_other)!!.performClick()
            // A condition that never holds, used as a pause while the tab's screen appears.
            Program.waitFor(1000) { false }
            val other = Screens.current(dashboard)!!
            // The card is looked up by its resource name because getIdentifier resolves it at run
            // time; it gives 0 when no such id exists.
            Screens.tap(other, other.resources.getIdentifier("orders_card", "id", dashboard.packageName))
        } else {
            Screens.navController(dashboard).navigate(R.id.ordersFragment)
        }
        // The fragment type is taken from the return type, so this waits for OrdersFragment.
        return Screens.waitFor(dashboard)
    }

    /** The rows the list shows once it shows [count] of them. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        // Both counts must match, because the adapter can hold items before the RecyclerView has
        // laid out their rows.
        check(Program.waitFor { list.adapter?.itemCount == count && list.childCount == count }) {
            "the list shows ${list.adapter?.itemCount} rows, not $count"
        }
        // The rows come back in layout order, top row first.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
