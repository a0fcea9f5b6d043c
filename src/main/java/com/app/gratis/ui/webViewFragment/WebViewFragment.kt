/*
 * Shows a URL or HTML snippet from the navigation arguments in the fragment's web view once the
 * fragment initialises. configureWebView turns on scripts, DOM storage and file access, and
 * bypasses the cache. It shows the loading indicator until the page reports full progress.
 */
package com.app.gratis.ui.webViewFragment

import android.os.Bundle
import android.text.Html
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import com.selvovo.android.R
import com.app.gratis.core.BaseFragment
import databinding.FragmentWebviewBinding2

class WebViewFragment : BaseFragment<FragmentWebviewBinding2, WebViewViewModel>(WebViewViewModel::class.java) {


    override fun getLayoutId(): Int = R.layout.fragment_webview

    val args by navArgs<WebViewFragmentArgs>()
    private fun configureWebView() {
        showLoading()
        // With no binding, the safe calls turn every step below into a no-op.
        val webView = binding?.webView
        val settings = webView?.settings
        settings?.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            // Every load goes to the network instead of reusing cached responses.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress runs from 0 to 100, so this hides the indicator only when the page
                // completes.
                if (newProgress > 99) {
                    hideLoading()
                }
            }
        }

        // Web addresses are loaded directly, anything else is shown as HTML content
        val url = args.url
        if (url != null && url.startsWith("http")){
            // Html.fromHtml unescapes entities first, so a URL passed as a?x=1&amp;y=2 loads as
            // a?x=1&y=2; a null url loads nothing.
            webView?.loadUrl(Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY).toString())
        }else if (url != null) {
            webView?.loadDataWithBaseURL("", url, "", "", "")
        }
    }

    fun onPrepare() {

    }

    override fun onInit(savedInstanceState: Bundle?) {
        configureWebView()
    }

}
