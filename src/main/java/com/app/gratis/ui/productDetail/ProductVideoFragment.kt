/*
 * Plays a product video in a WebView. newInstance passes the raw videos attribute in the
 * arguments, and onFragmentCreated reduces it to one address and loads it.
 */
package com.app.gratis.ui.productDetail

import android.os.Bundle
import android.webkit.WebViewClient
import com.app.gratis.core.BaseFragment
import com.selvovo.android.R
import databinding.FragmentVideoBinding

/**
 * Product page tab: the product's video. The videos attribute holds the video's address (the
 * first one when it lists several); it plays in a web view.
 */
class ProductVideoFragment :
    BaseFragment<FragmentVideoBinding, ProductVideoViewModel>(ProductVideoViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_video

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        // Strips the brackets, splits on commas and takes the first non-blank entry, so "[a, b]"
        // gives "a". With no argument or no such entry, the method returns and nothing loads.
        val url = arguments?.getString(VIDEO_URL)
            ?.replace("[", "")?.replace("]", "")
            ?.split(",")?.map { it.trim() }?.firstOrNull { it.isNotEmpty() }
            ?: return
        binding?.videoWebView?.settings?.javaScriptEnabled = true
        // A plain WebViewClient keeps page loads inside this WebView.
        binding?.videoWebView?.webViewClient = WebViewClient()
        binding?.videoWebView?.loadUrl(url)
    }

    companion object {
        private const val VIDEO_URL = "videoUrl"

        fun newInstance(videos: String?): ProductVideoFragment = ProductVideoFragment().apply {
            arguments = Bundle().apply { putString(VIDEO_URL, videos) }
        }
    }
}
