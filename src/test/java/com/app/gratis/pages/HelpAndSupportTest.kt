/*
 * Exercises the help and support screen, whose FAQ categories and questions the app loads and
 * shows in nested lists. openHelp starts the dashboard with a help-page link and waits until all
 * three categories are laid out. category then finds one by its header text. A category's question
 * list stays hidden until its header row is tapped, and tapping a question opens the answer
 * screen. The same screen is also reached from an order's detail screen through its support link.
 */
package com.app.gratis.pages

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.orders.Orders
import com.app.gratis.ui.orderSummary.OrderSummaryFragment
import com.app.gratis.ui.helpAndSupport.HelpAndSupportFragment
import com.app.gratis.ui.helpAndSupport.HelpAndSupportInnerFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Help and support, the FAQ from CMS.getContents faqModel, opened by a link to the shop's
 * help page or from an order's "Destek".
 */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    private fun openHelp(): Pair<com.app.gratis.ui.dashboard.DashboardActivity, RecyclerView> {
        // A VIEW intent for the help page's link opens HelpAndSupportFragment directly.
        val dashboard = Program.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/yardim-ve-destek")))
        val help = Screens.waitFor<HelpAndSupportFragment>(dashboard)
        val list = Screens.view<RecyclerView>(help, R.id.recycler_view)
        // Three laid-out category rows show the FAQ has loaded; without them the helper fails with
        // its message.
        check(Program.waitFor { list.childCount == 3 }) { "the FAQ categories did not show" }
        return dashboard to list
    }

    /**
     * Matches on the exact header text; first throws NoSuchElementException when no category has
     * that header.
     */
    private fun category(list: RecyclerView, header: String): ViewGroup =
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.txt_header)!!.text.toString() == header }

    @Test
    fun aQuestionOfACategoryOpensItsAnswer() {
        val (dashboard, list) = openHelp()
        assertEquals("Yardım ve Destek", dashboard.findViewById<TextView>(R.id.title)!!.text.toString())

        val returns = category(list, "İade ve İptal")
        val questions = returns.findViewById<RecyclerView>(R.id.rv_topics_inner)!!
        // The category's questions stay hidden until its header row, the category's first child,
        // is tapped.
        assertEquals(View.GONE, questions.visibility)
        returns.getChildAt(0).performClick()
        assertTrue(Program.waitFor { questions.isShown && questions.childCount == 2 })

        // The second question opens the answer screen with that question and its answer text.
        questions.getChildAt(1).performClick()
        val answer = Screens.waitFor<HelpAndSupportInnerFragment>(dashboard)
        assertEquals("İade süresi kaç gündür?", Screens.view<TextView>(answer, R.id.txt_question).text.toString())
        assertTrue(Screens.view<TextView>(answer, R.id.txt_answer).text.contains("14 gün"))
    }

    /** A category lists its questions by their order, whatever order the CMS sends them in. */
    @Test
    fun questionsAreListedByTheirOrder() {
        val (_, list) = openHelp()
        val shipping = category(list, "Sipariş ve Kargo")
        shipping.getChildAt(0).performClick()
        val questions = shipping.findViewById<RecyclerView>(R.id.rv_topics_inner)!!
        assertTrue(Program.waitFor { questions.childCount == 2 })
        // The first two question rows are read from top to bottom, in the order the list lays them
        // out.
        val shown = (0 until 2).map { questions.getChildAt(it).findViewById<TextView>(R.id.txt_question)!!.text.toString() }
        assertEquals(listOf("Siparişim ne zaman kargoya verilir?", "Kargo ücreti ne kadar?"), shown)
    }

    @Test
    fun anOrdersSupportLinkOpensHelp() {
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, Members.member())
        Orders.place(uid, "101" to 1)
        val history = Orders.openHistory(dashboard)
        Orders.rows(Screens.view(history, R.id.recycler_view), 1).single().findViewById<View>(R.id.order_detail_btn)!!.performClick()

        // Opens help from the order detail screen's "Destek" link instead of a link intent.
        Screens.tap(Screens.waitFor<OrderSummaryFragment>(dashboard), R.id.tv_support)
        val list = Screens.view<RecyclerView>(Screens.waitFor<HelpAndSupportFragment>(dashboard), R.id.recycler_view)
        assertTrue(Program.waitFor { list.childCount == 3 })
    }
}
