/*
 * Carries one optional url argument to and from a Bundle under the key url; when the key is
 * absent, getString reads it back as null.
 */
package com.app.gratis.ui.webViewFragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-args arguments of webViewFragment: a web address, or HTML content to show. */
data class WebViewFragmentArgs(val url: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs = WebViewFragmentArgs(bundle.getString("url"))
    }
}
