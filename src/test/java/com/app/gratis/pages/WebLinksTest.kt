/*
 * Checks the Other tab's web links and the in-app web view screen. The careers card starts
 * WebViewActivity with its URL in an extra, which is read back from Robolectric's record of
 * started activities and then launched by hand. WebViewFragment is reached through the nav
 * controller with a "url" argument, and it loads that argument either as a URL or as HTML. Both
 * tests begin from the dashboard Program.start returns.
 */
package com.app.gratis.pages

import android.os.Bundle
import android.webkit.WebView
import com.app.gratis.Program
import com.app.gratis.account.Screens
import com.app.gratis.core.BundleKeys
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.webViewFragment.WebViewFragment
import com.app.gratis.ui.webview.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Other tab's web links and the in-app web view screen. */
@RunWith(RobolectricTestRunner::class)
class WebLinksTest {

    @Test
    fun theCareersLinkOpensTheWebPageActivity() {
        val dashboard = Program.start()
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.nav_graph_other
        Screens.tap(Screens.waitFor<OtherFragment>(dashboard), R.id.careers_card)

        // The tap only records the intent and nothing starts the activity. The test takes that
        // intent and passes it to Program.launch itself to see the screen inflate.
        val started = Program.nextStarted()
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://kariyer.examplestore.example", started.getStringExtra(BundleKeys.urlKey))
        val page = Program.launch(WebViewActivity::class.java, started)
        assertTrue(page.findViewById<android.view.View>(R.id.videoFragmentWebView) != null)
    }

    /** An address is loaded as a page; any other text is shown as HTML. */
    @Test
    fun theWebViewScreenLoadsAnAddressOrShowsHtml() {
        val dashboard = Program.start()
        // Navigating by destination id skips the Other tab; the argument key must be "url" for the
        // fragment to find it.
        Screens.navController(dashboard).navigate(R.id.webViewFragment, Bundle().apply { putString("url", "https://www.examplestore.example/kampanya") })
        var webView = Screens.view<WebView>(Screens.waitFor<WebViewFragment>(dashboard), R.id.web_view)
        assertEquals("https://www.examplestore.example/kampanya", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        Screens.navController(dashboard).navigate(R.id.webViewFragment, Bundle().apply { putString("url", "<p>Kampanya koşulları</p>") })
        // The second navigate builds a new fragment and WebView. Waiting until the shown WebView
        // is no longer the old one (by identity) keeps the next lookup from reading the first
        // page's shadow.
        check(Program.waitFor { Screens.current(dashboard)?.view?.findViewById<WebView>(R.id.web_view) !== webView })
        webView = Screens.view(Screens.waitFor<WebViewFragment>(dashboard), R.id.web_view)
        // Text that is not an address is checked on the loadDataWithBaseURL record, the HTML path.
        assertEquals("<p>Kampanya koşulları</p>", shadowOf(webView).lastLoadDataWithBaseURL?.data)
    }
}
