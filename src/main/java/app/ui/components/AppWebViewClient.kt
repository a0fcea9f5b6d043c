package app.ui.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.settings2.AppUtils

/**
 * Shared WebViewClient with optional interception of links that are not http(s).
 *
 * - [interceptExternal] = true: links with other schemes are opened through an external app,
 *   and when a page finishes [DisabledStates] and the [AppUtils] loading counter are reset.
 * - [interceptExternal] = false: loading state only via [AppUtils] (other schemes load normally).
 */
class AppWebViewClient(
    private val context: Context,
    private val interceptExternal: Boolean,
) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        AppUtils.startLoading()
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        // The counter is set to zero rather than decremented, so every pending startLoading call
        // is cleared at once.
        if (interceptExternal) {
            DisabledStates.disabledState.value = false
            AppUtils.loadingCounter.value = 0
        } else {
            // Pairs with the startLoading call in onPageStarted.
            AppUtils.stopLoading()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        if (!interceptExternal) return false
        // Without a request URL, returning false lets the WebView load as usual.
        val uri = request?.url ?: return false
        return if (uri.scheme != "http" && uri.scheme != "https") {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (_: ActivityNotFoundException) {
                // No app available to handle this scheme
            }
            // The WebView load is cancelled even when no app handles the scheme, so such links are
            // dropped.
            true
        } else {
            false
        }
    }
}
