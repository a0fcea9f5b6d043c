/*
 * Answers every HTTP authentication challenge with one fixed credential pair, whatever the host or
 * realm, and keeps only web links inside the WebView.
 */
package com.app.gratis.ui.webview

import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AuthWebViewClient : WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        handler?.proceed("AUTH_USERNAME", "AUTH_PASSWORD")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return true
        if (url.startsWith("http") || url.startsWith("https")) {
            return false
        }
        // Returning true marks other schemes, and a missing request, as handled, so the WebView
        // does not open them.
        return true
    }
}
