/*
 * Web client for the payment page: it answers HTTP authentication challenges itself and leaves
 * request handling to the default WebViewClient.
 */
package com.app.gratis.ui.checkout.payment

import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class IyzicoPayWebViewClient internal constructor() : WebViewClient() {
    override fun onReceivedHttpAuthRequest(webView: WebView?, httpAuthHandler: HttpAuthHandler?, s: String?, s1: String?) {
        // Proceeds with the fixed credentials on every challenge, without prompting; a null
        // handler is ignored.
        httpAuthHandler?.proceed("HTTP_AUTH_USERNAME", "HTTP_AUTH_PASSWORD")
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }


}
