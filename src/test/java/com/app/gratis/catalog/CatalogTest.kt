/*
 * Drives the dashboard under Robolectric from the home page's catalogue card to the catalogue web
 * view. It then hands the web view's client fake link taps to see which links stay in the page,
 * which move the app's navigation and which start another app. openCatalog is the shared entry for
 * the first two tests: each call starts a fresh program and returns only once the web view has
 * loaded the catalogue address. The third test swaps the backend's CMS handler for one that fails
 * only on the catalogue lookup, and puts the original back in finally.
 */
package com.app.gratis.catalog

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import backend.CloudError
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.catalog.CatalogFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.mainpage.MainPageFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home page's catalogue card opens the catalogue page the CMS names
 * (gratisCatalog); a product link in it opens that product's page, other web links stay in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class CatalogTest {

    /** A tap on a link of the page: what the web view asks its client. */
    private fun tapLink(view: WebView, url: String, fragment: CatalogFragment): Boolean {
        // A hand-built main-frame GET request with a user gesture and no redirect, shaped like a
        // real tap, so the client takes the same branch it would for a tap.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The client's answer is what the tests assert on: true means the app handled the link and
        // the web view must not load it, false lets the web view load it. The wait afterwards has
        // a condition that never holds, so it lasts its full limit and posted navigation or
        // activity starts can run before the caller looks.
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request).also {
            Program.waitFor(300) { false }
        }
    }

    /**
     * Returns the dashboard too, because the navigation checks go through the dashboard's
     * NavController rather than the fragment.
     */
    private fun openCatalog(): Pair<DashboardActivity, CatalogFragment> {
        val dashboard = Program.start()
        val home = screen<MainPageFragment>(dashboard)
        waitForTexts(home.requireView(), "Aylık Katalog")
        Screens.tap(home.requireView(), "Aylık Katalog")
        val catalog = screen<CatalogFragment>(dashboard)
        val webView = catalog.binding!!.webView
        // Polled rather than asserted once, because the address reaches the web view only after
        // the asynchronous content call answers.
        waitUntil("the catalogue page") { shadowOf(webView).lastLoadedUrl == "https://www.shop.example/katalog/ocak" }
        return dashboard to catalog
    }

    @Test
    fun aProductLinkInTheCatalogueOpensTheProduct() {
        val (dashboard, catalog) = openCatalog()
        val webView = catalog.binding!!.webView
        assertTrue(webView.settings.javaScriptEnabled)

        // The product page (ui/productDetail) may not be in the build yet: the test stops at the
        // navigation to it, a blank screen standing in for a page class that is missing.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val factory = host.childFragmentManager.fragmentFactory
        // Wraps the nav host's own factory so that any class it cannot build becomes a blank
        // Fragment. It must be installed before the tap, since the destination fragment is created
        // during navigation.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { factory.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }

        // Another page of the catalogue stays in the web view.
        assertFalse(tapLink(webView, "https://www.shop.example/katalog/ocak?sayfa=2", catalog))
        // A false answer must leave the app on the catalogue destination.
        assertEquals(R.id.catalogFragment, Screens.navController(dashboard).currentDestination?.id)

        // The product screen opens instead, so the catalogue's web view does not load the link.
        assertTrue(tapLink(webView, "https://www.shop.example/urun?sku=104", catalog))
        val nav = Screens.navController(dashboard)
        waitUntil("product detail") { nav.currentDestination?.id == R.id.productDetailFragment }
        // The link's sku query value is passed on as the destination's id argument: urun?sku=104
        // gives "104".
        assertEquals("104", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun aLinkThatIsNotAWebAddressGoesToAnotherApp() {
        val (dashboard, catalog) = openCatalog()
        val webView = catalog.binding!!.webView

        assertTrue(tapLink(webView, "katalogapp://indir/ocak", catalog))
        // nextStartedActivity reads one started intent off the application's queue. It must be a
        // plain view intent that carries the link unchanged.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("katalogapp://indir/ocak", started.dataString)
        // Handing the link to another app leaves the in-app navigation where it was.
        assertEquals(R.id.catalogFragment, Screens.navController(dashboard).currentDestination?.id)
    }

    /** When the CMS cannot name the catalogue, the fixed catalogue page opens and the progress hides. */
    @Test
    fun aFailedCmsCallOpensTheFixedCataloguePage() {
        // getValue throws when no handler is registered under that name, so the test fails before
        // anything needs restoring.
        val original = Backend.handlers.getValue("CMS.getContents")
        Backend.register("CMS.getContents") { call ->
            if (call.args.toString().contains("gratisCatalog")) throw CloudError(500, "İçerik alınamadı.")
            original.handle(call)
        }
        try {
            val dashboard = Program.start()
            val home = screen<MainPageFragment>(dashboard)
            waitForTexts(home.requireView(), "Aylık Katalog")
            Screens.tap(home.requireView(), "Aylık Katalog")
            val webView = screen<CatalogFragment>(dashboard).binding!!.webView
            waitUntil("the fixed catalogue page") { shadowOf(webView).lastLoadedUrl == "https://www.shop.example/katalog" }
            // isDialogShowing may give null; comparing with true counts null as not showing.
            assertFalse(dashboard.isDialogShowing() == true)
        } finally {
            // Restored even when an assertion fails, so the failing handler does not stay
            // registered for the tests that run after.
            Backend.register("CMS.getContents", original)
        }
    }
}
