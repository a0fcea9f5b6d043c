/*
 * Drives the Other tab's static pages on a started dashboard under Robolectric. openOther selects
 * the tab through the bottom navigation and waits until the OtherFragment view model's state is
 * non-null, and each test then taps a card or reads that state. Page content is checked through
 * the WebView shadow, which records the last HTML given to loadDataWithBaseURL and the last URL
 * given to loadUrl. That lets the tests see which of the two paths the fragment took.
 */
package com.app.gratis.pages

import android.webkit.WebView
import android.widget.TextView
import com.app.gratis.Program
import com.app.gratis.account.Screens
import com.app.gratis.service.retterResponse.staticPage.StaticPageResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.staticPage.StaticPageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Other tab's static pages (CMS.getContents staticPage). */
@RunWith(RobolectricTestRunner::class)
class StaticPageTest {

    /** Opens the "Diğer" tab and waits until its static pages have come. */
    private fun openOther(dashboard: DashboardActivity): OtherFragment {
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.nav_graph_other
        val other = Screens.waitFor<OtherFragment>(dashboard)
        // The state stays null until the CMS answer arrives, so no card is tapped before its page
        // is known. On a timeout, check throws an IllegalStateException carrying this message.
        check(Program.waitFor { other.viewModel.state.get() != null }) { "the static pages did not come" }
        return other
    }

    @Test
    fun aboutUsOpensTheCmsPageWithItsTitle() {
        val dashboard = Program.start()
        Screens.tap(openOther(dashboard), R.id.about_us_card)

        val page = Screens.waitFor<StaticPageFragment>(dashboard)
        val webView = Screens.view<WebView>(page, R.id.web_view)
        // This is polled, because the HTML is loaded after the fragment is shown. Until then the
        // safe-call chain yields null, and the comparison with true stays false.
        assertTrue(Program.waitFor { shadowOf(webView).lastLoadDataWithBaseURL?.data?.contains("mağaza zinciri") == true })
        assertEquals("Hakkımızda", dashboard.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    /** A page whose text is an https address is loaded as a web page, not as HTML. */
    @Test
    fun aPageGivenAsAnAddressIsLoadedFromThere() {
        val dashboard = Program.start()
        Screens.tap(openOther(dashboard), R.id.info_society_card)

        val webView = Screens.view<WebView>(Screens.waitFor<StaticPageFragment>(dashboard), R.id.web_view)
        assertTrue(Program.waitFor { shadowOf(webView).lastLoadedUrl == "https://www.examplestore.example/bilgi-toplumu-hizmetleri" })
    }

    /** Every card of the tab finds its page among the CMS contents by its dataId. */
    @Test
    fun everyStaticPageCardHasItsContent() {
        val dashboard = Program.start()
        // The cast relies on openOther having waited for a non-null state. orEmpty turns a missing
        // list into an empty one, which then fails every id below.
        val pages = (openOther(dashboard).viewModel.state.get() as StaticPageResponse).staticPage.orEmpty()
        val ids = pages.mapNotNull { it?.dataId }
        for (id in listOf("AboutUs", "privacyPolicy", "membershipAggreement", "iletisim", "kullanimKosullari",
            "informationSocietyServices", "kvkkAydinlatmaMetni")) {
            // The message names the first missing dataId, so a failure shows which card would open
            // no page.
            assertTrue("no page $id", id in ids)
        }
    }
}
