/*
 * Shows a fixed start page in an AdvancedWebView with scripts and DOM storage on, file access off,
 * a tagged user agent and a wide, zoomed-out layout.
 */
package com.app.gratis.ui.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvovo.android.R
import im.delight.android.webview.AdvancedWebView

class WebViewGratis : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_gratis)
        // The !! throws NullPointerException if the layout lacks this view.
        val webView = findViewById<AdvancedWebView>(R.id.gratisWebView)!!
        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            allowFileAccess = false
            userAgentString =
                String.format("%s [%s]", userAgentString, "StoreAndroid")

            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.loadUrl("http://www.store.example/")
    }
}
