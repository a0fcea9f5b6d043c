/*
 * Builds WebViewActivity with a URL extra, finds the WebView inside the videoFragmentWebView
 * container and checks the page it loaded, its JavaScript interface and that JavaScript is on.
 * Under the PAUSED looper mode, posted work runs only when the looper is advanced. setup() takes
 * the activity through create, start and resume before the checks.
 */
package com.app.gratis.webview

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.app.gratis.core.BundleKeys
import com.app.gratis.ui.webview.WebViewActivity
import com.selvovo.android.R
import m1.AnalyticsWebInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(org.robolectric.RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebViewActivityTest {

    /**
     * A depth-first search that returns the first WebView found, the view itself included, or null
     * when there is none beneath it.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun startingWithAUrlLoadsItInTheWebView() {
        val url = "https://www.shop.example/kampanyalar"
        // The dashboard's toolbar button writes the URL under getUrlKey(); the activity reads urlKey.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(BundleKeys.getUrlKey(), url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        val webView = findWebView(activity.findViewById<View>(R.id.videoFragmentWebView)!!)
        assertNotNull("no WebView in videoFragmentWebView", webView)
        // lastLoadedUrl is the last URL passed to loadUrl, so a redirect or a second load would
        // change it.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The interface must be added under this exact name, since that name is the global through
        // which page scripts reach it.
        assertTrue(shadowOf(webView).getJavascriptInterface("AnalyticsWebInterface") is AnalyticsWebInterface)
        assertTrue(webView!!.settings.javaScriptEnabled)
    }
}
