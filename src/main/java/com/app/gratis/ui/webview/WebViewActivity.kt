/*
 * Opens the URL from the intent extra inside an AgentWeb view hosted by this activity. onCreate
 * inflates the layout and calls setupAgentWeb. That method builds the view with AuthWebViewClient
 * and a script bridge, starts loading, then adjusts the underlying WebSettings. The lifecycle
 * overrides forward pause, resume and destroy to AgentWeb. Like onBackPressed, they assume
 * setupAgentWeb has already assigned webView.
 */
package com.app.gratis.ui.webview

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.gratis.core.BundleKeys
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvovo.android.R
import com.just.agentweb.AgentWeb
import m1.AnalyticsWebInterface

class WebViewActivity : AppCompatActivity() {

    /**
     * Reading this before setupAgentWeb assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var webView: AgentWeb
    private var appEventsLogger: AppEventsLogger? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private fun setupAgentWeb(url: String?) {
        val mFragmentWebViewContainer = findViewById<LinearLayout>(R.id.videoFragmentWebView)
        val authWebViewClient = AuthWebViewClient()
        webView = AgentWeb.with(this)
            .setAgentWebParent(
                mFragmentWebViewContainer,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(
                ContextCompat.getColor(
                    this,
                    R.color.text_color_pink
                )
            )
            .setMainFrameErrorView(R.layout.item_empty_view, -1)
            .setWebViewClient(authWebViewClient)
            .addJavascriptInterface(
                "AnalyticsWebInterface", AnalyticsWebInterface(
                    this
                )
            )
            .createAgentWeb()
            .ready()
            .go(url)

        // These settings are changed after go(url) has already started the load.
        webView.agentWebSettings.webSettings.domStorageEnabled = true

        webView.agentWebSettings.webSettings.javaScriptEnabled = true
        webView.agentWebSettings.webSettings.allowFileAccess = false

        var userAgent = webView.agentWebSettings.webSettings.userAgentString
        // A default agent string S becomes S followed by a space and the bracketed tag.
        userAgent = String.format("%s [%s]", userAgent, "StoreAndroid")
        webView.agentWebSettings.webSettings.userAgentString = userAgent

        webView.agentWebSettings.webSettings.allowFileAccessFromFileURLs = false
        webView.agentWebSettings.webSettings.allowUniversalAccessFromFileURLs = false
        webView.agentWebSettings.webSettings.javaScriptCanOpenWindowsAutomatically = true
        // This switch is static and process-wide, so it affects every WebView in the app.
        WebView.setWebContentsDebuggingEnabled(true)

        // For URLs containing this fragment, pages are laid out at their declared viewport width
        // and zoomed out to fit the screen.
        if (url?.contains("ptt.gov") == true) {
            webView.agentWebSettings.webSettings.loadWithOverviewMode = true
            webView.agentWebSettings.webSettings.useWideViewPort = true
        }
    }

    override fun onBackPressed() {
        // back() already navigates back when there is history
        if (!webView.back()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        appEventsLogger = AppEventsLogger.newLogger(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setupAgentWeb(intent.getStringExtra(BundleKeys.urlKey))

    }

    override fun onDestroy() {
        // AgentWeb's cleanup runs before the activity's own destruction.
        webView.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        webView.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView.webLifeCycle.onResume()
        super.onResume()
    }
    
}
