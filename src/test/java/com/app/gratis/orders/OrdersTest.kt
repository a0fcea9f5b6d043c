/*
 * Covers the order history screen as a signed-in member sees it, reached through the dashboard.
 * Orders are placed in the backend after login and before the history opens, so the first page
 * load already includes them. The tests check row order and contents, the empty state, opening the
 * history from a link, and page-by-page loading as the list is scrolled. Cancel reasons are read
 * from the app's local database through ViewModelFactory.
 */
package com.app.gratis.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.core.DefaultValues
import com.app.gratis.core.ViewModelFactory
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.orders.OrdersFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvovo.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A member opens the order history and sees the orders, newest first. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aMemberSeesTheOrdersNewestFirstAndTheReasonCodesAreKept() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        val first = Orders.place(uid, "101" to 2)
        // The second order has two lines, so it is newer and is expected in the top row.
        val second = Orders.place(uid, "101" to 1, "102" to 3)

        val history = Orders.openHistory(dashboard)
        val list = Screens.view<RecyclerView>(history, R.id.recycler_view)
        val rows = Orders.rows(list, 2).map { Program.texts(it) }

        assertTrue(rows[0].toString(), rows[0].contains("Sipariş No: ${second.get("gratisOrderId").asString}"))
        assertTrue(rows[1].toString(), rows[1].contains("Sipariş No: ${first.get("gratisOrderId").asString}"))
        // The total shown on a row is the order's totalPriceStr displayPrice, as the backend
        // returned it.
        assertTrue(rows[1].toString(), rows[1].contains("TOPLAM: ${first.getAsJsonObject("totalPriceStr").get("displayPrice").asString}"))
        // The cancel reasons for the default type are read from the local database the app fills;
        // the wait accepts a first read that already has them or any later non-empty read.
        val reasons = runBlocking { ViewModelFactory.database(dashboard).orderCancelDao().getReasons(DefaultValues.defaultType) }
        assertTrue(Program.waitFor { reasons.isNotEmpty() || runBlocking { ViewModelFactory.database(dashboard).orderCancelDao().getReasons(DefaultValues.defaultType) }.isNotEmpty() })
        assertEquals(View.GONE, Screens.view<android.view.View>(history, R.id.empty_view).visibility)
    }

    @Test
    fun aMemberWithoutOrdersSeesTheEmptyText() {
        val email = Members.member()
        val dashboard = Program.start()
        Orders.logIn(dashboard, email)

        val history = Orders.openHistory(dashboard)

        assertTrue(Program.waitFor { Screens.view<android.view.View>(history, R.id.empty_view).visibility == View.VISIBLE })
        // An empty history leaves the adapter with zero items, not without an adapter.
        assertEquals(0, Screens.view<RecyclerView>(history, R.id.recycler_view).adapter?.itemCount)
    }

    /** A link to the order history (a push) opens it under the "Diğer" tab; a guest logs in first. */
    @Test
    fun theOrderHistoryLinkOpensTheHistory() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/orderHistory"))
        // The first start with the link is made as a guest and stops at the login screen.
        Screens.waitFor<LoginFragment>(Program.start(link))

        // The activities an earlier run asked for (a permission prompt) are not the next start's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val email = Members.member()
        // Cleared before each start so that only activities asked for by that start are pending.
        app.clearNextStartedActivities()
        Orders.logIn(Program.start(), email)
        app.clearNextStartedActivities()
        val dashboard = Program.start(link)
        val history = Screens.waitFor<OrdersFragment>(dashboard)
        // The link opens the history under the "Diğer" tab, which the bottom navigation shows as
        // selected.
        assertEquals(R.id.nav_graph_other, dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        assertTrue(Program.waitFor { Screens.view<View>(history, R.id.empty_view).visibility == View.VISIBLE })
    }

    /** Each scroll to the bottom of the history loads the next page, the third one too. */
    @Test
    fun scrollingToTheBottomAgainLoadsTheThirdPage() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        // Twenty-five orders at ten to a page load as 10, then 20, then 25 items.
        repeat(25) { Orders.place(uid, "101" to 1) }

        val history = Orders.openHistory(dashboard)
        val list = Screens.view<RecyclerView>(history, R.id.recycler_view)
        val scroll = Screens.view<ScrollView>(history, R.id.scroll_view)
        // Scrolling to the top first makes each move to the sentinel's bottom a real scroll
        // change, since scrollTo to the same position reports none.
        val toTheBottom = {
            Program.waitFor(500) { false }
            scroll.scrollTo(0, 0)
            scroll.scrollTo(0, Screens.view<View>(history, R.id.sentinel).bottom)
        }
        assertTrue(Program.waitFor { list.adapter?.itemCount == 10 })
        toTheBottom()
        assertTrue(Program.waitFor { list.adapter?.itemCount == 20 })
        toTheBottom()
        Program.waitFor { list.adapter?.itemCount == 25 }
        // The wait's result is not used; this assert is what fails if the third page is missing.
        assertEquals(25, list.adapter?.itemCount)
    }
}
