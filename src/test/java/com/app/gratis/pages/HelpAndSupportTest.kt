package com.app.gratis.pages

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.Program
import com.app.gratis.account.Screens
import com.app.gratis.ui.helpAndSupport.HelpAndSupportFragment
import com.app.gratis.ui.helpAndSupport.HelpAndSupportInnerFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: help and support, the FAQ from CMS.getContents faqModel. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {

    private fun openHelp(): Pair<com.app.gratis.ui.dashboard.DashboardActivity, RecyclerView> {
        val dashboard = Program.start()
        Screens.navController(dashboard).navigate(R.id.helpAndSupportFragment)
        val help = Screens.waitFor<HelpAndSupportFragment>(dashboard)
        val list = Screens.view<RecyclerView>(help, R.id.recycler_view)
        check(Program.waitFor { list.childCount == 3 }) { "the FAQ categories did not show" }
        return dashboard to list
    }

    private fun category(list: RecyclerView, header: String): ViewGroup =
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.txt_header)!!.text.toString() == header }

    @Test
    fun aQuestionOfACategoryOpensItsAnswer() {
        val (dashboard, list) = openHelp()
        assertEquals("Yardım ve Destek", dashboard.findViewById<TextView>(R.id.title)!!.text.toString())

        val returns = category(list, "İade ve İptal")
        val questions = returns.findViewById<RecyclerView>(R.id.rv_topics_inner)!!
        assertEquals(View.GONE, questions.visibility)
        returns.getChildAt(0).performClick()
        assertTrue(Program.waitFor { questions.isShown && questions.childCount == 2 })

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
        val shown = (0 until 2).map { questions.getChildAt(it).findViewById<TextView>(R.id.txt_question)!!.text.toString() }
        assertEquals(listOf("Siparişim ne zaman kargoya verilir?", "Kargo ücreti ne kadar?"), shown)
    }
}
