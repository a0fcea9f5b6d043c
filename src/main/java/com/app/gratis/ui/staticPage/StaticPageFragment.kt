/*
 * Shows a static page in a WebView. The page item arrives as a navigation argument and is stored
 * in the view model. Its content is then loaded either as a URL or as inline HTML, and its title
 * goes to the dashboard toolbar. A download started in the page is opened through a view intent
 * once storage permission is confirmed. If permission must first be requested, the URL waits in a
 * field until the result arrives.
 */
package com.app.gratis.ui.staticPage

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.PermissionCodes
import com.app.gratis.core.storageRequestCode
import com.app.gratis.service.retterResponse.staticPage.StaticPageItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selvovo.android.R
import com.app.gratis.core.BaseFragment
import databinding.FragmentStaticPageBinding2
import logging.AppLog

class StaticPageFragment : BaseFragment<FragmentStaticPageBinding2, StaticPageViewModel>(
    StaticPageViewModel::class.java
) {

    override fun getLayoutId(): Int = R.layout.fragment_static_page

    val navArgs: StaticPageFragmentArgs by navArgs()
    /**
     * The last download URL, with any "blob:" prefix removed; openUrlInBrowser reads it, so it
     * must be set before that call and is kept across the permission request.
     */
    private var url: String = ""

    override fun onInit(savedInstanceState: Bundle?) {
        loadPageData()
    }

    private fun loadPageData(){
        // The item is stored first, so setupWebView and resetDashboardSearch read the same item
        // from the view model.
        viewModel.pageItem.set(navArgs.staticPageItem)
        setupWebView(viewModel.pageItem.get())
        resetDashboardSearch()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(item: StaticPageItem?) {
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding?.webView?.webViewClient = object : WebViewClient(){
            // links that are not http(s) are handed to other apps
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true keeps the WebView from loading a non-http(s) link. If no app can
                // open that link, the exception is dropped and the link is still blocked. http,
                // https and null URLs return false and load in the page.
                var shouldRun = false
                url?.let { invokeUrl ->
                    if (!invokeUrl.startsWith("http://") && !invokeUrl.startsWith("https://")){
                        try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(invokeUrl)))
                        }catch(e: Exception){}
                        shouldRun = true
                    }
                }
               return shouldRun
            }
        }

        val text = item?.contentText
        if(!text.isNullOrEmpty()){
            if(!text.startsWith("https")){
                binding?.webView?.loadDataWithBaseURL(null, text, "text/html", "UTF-8",  null)
            } else {
                binding?.webView?.loadUrl(text)
            }
        }

        // Only the URL is used; the user agent, content disposition, MIME type and length
        // arguments are ignored.
        binding?.webView?.setDownloadListener { url, _, _, _, _ ->
            this@StaticPageFragment.url = url.removePrefix("blob:")
            if (hasStoragePermission()) {
                openUrlInBrowser()
            } else {
                requestStoragePermission()
            }
        }
    }

    private fun hasStoragePermission(): Boolean {
        // From Android 13 the system grants no storage permission, and the download needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        // Below Android 13 an attached activity is needed, so a detached fragment reports no
        // permission.
        val activity = activity
        return activity != null
                && activity.applicationContext != null
                && ContextCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionCodes.storageRequestCode()
        )
    }

    /**
     * If no app handles the view intent, only the error message is logged.
     */
    private fun openUrlInBrowser() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLog.error(e.message)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Permission is re-checked instead of reading grantResults. Any other request code, or a
        // denial, shows a toast saying permission is needed to download the document.
        if (requestCode == PermissionCodes.storageRequestCode() && hasStoragePermission()) {
            openUrlInBrowser()
        } else {
            Toast.makeText(
                requireActivity(),
                "Belgeyi indirmek için izin vermelisin",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    override fun resetDashboardSearch() {
       // Requires the fragment to be hosted by DashboardActivity; the cast fails otherwise,
       // including when activity is null.
       val activity = activity as DashboardActivity
       activity.setToolbarTitle(viewModel.pageItem.get()?.title ?: "")
    }
}
