/*
 * Routes link clicks in the catalog WebView: product links open the in-app product screen, non-web
 * schemes go to other apps, and http(s) pages load in place.
 */
package com.app.gratis.ui.catalog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.hideProgress
import logging.AppLog

class ContentWebViewClient(val fragment: CatalogFragment) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // The isAdded guard skips hiding progress once the fragment is detached.
        if (fragment.isAdded) {
            fragment.hideProgress()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        val url = uri.toString()
        // Product links inside the catalog open the product screen
        if (uri?.host.equals("www.shop.example", ignoreCase = true) && url.contains("sku") && !url.contains("google-analytics")) {
            val sku = url.substringAfter("sku=")
            val action = CatalogFragmentDirections.actionCatalogToProduct(sku, sku, "", "0", true)
            fragment.findNavController().navigate(action)
            return true
        }
        // Non-web schemes are handed to other apps
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                fragment.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                AppLog.error(e.message)
                return true
            }
        } else {
            return false
        }
    }
}
