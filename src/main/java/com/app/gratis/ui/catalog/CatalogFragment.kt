/*
 * Shows a catalog web page inside a WebView and lets the user download files linked from it. On
 * init the fragment shows progress, asks the CMS cloud object for the catalog URL through two
 * chained callbacks, and loads the result, or a fixed fallback URL on any failure. Progress is
 * hidden later by ContentWebViewClient once the page becomes visible. A download click stores its
 * URL in the url field and then either opens it at once or requests storage permission;
 * onRequestPermissionsResult reopens that stored URL, so the field must be set before the request.
 */
package com.app.gratis.ui.catalog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PermissionCodes
import com.app.gratis.service.retterResponse.CatalogResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.hideProgress
import com.app.gratis.core.showProgress
import com.app.gratis.core.storageRequestCode
import databinding.FragmentCatalogBinding
import request.CloudQueryOptions
import request.CloudQueryRequest

class CatalogFragment : BaseFragment<FragmentCatalogBinding, CatalogViewModel>(
    CatalogViewModel::class.java
) {

    /**
     * Holds the last URL given to the download listener, so openDownloadUrl can still reach it
     * after the asynchronous permission prompt; it stays empty until the first download click.
     */
    private var url = ""

    override fun onInit(savedInstanceState: Bundle?) {
        loadCatalog()
    }

    private fun loadCatalog() {
        val webView = binding?.webView

        showProgress()

        // Asks for the title and url fields of the gratisCatalog content, but only the url of the
        // first item is used.
        val query = CloudQueryRequest(
            listOf(
                CloudQueryOptions(
                    "gratisCatalog",
                    listOf("title", "url")
                )
            )
        )

        // Fetches the catalog page URL from the CMS; an empty item list, a missing body or a
        // failed call falls back to the fixed katalog URL.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                objectKey = "CMS",
                className = "CMS",
                useLocal = true,
                apiKey = AppConfig.CULTURE
            ),
            onSuccess = {
                it.call<CatalogResponse>(
                    callOptions = RioCallMethodOptions(
                        "getContents",
                        RioHttpMethod.GET,
                        query
                    ),
                    onSuccess = {
                        openCatalogPage(it.body?.gratisCatalog?.firstOrNull()?.url ?: "https://www.shop.example/katalog")
                    },
                    onError = {
                        hideProgress()
                        openCatalogPage("https://www.shop.example/katalog")
                    }
                )
            },
            onError = {
                hideProgress()
                openCatalogPage("https://www.shop.example/katalog")
            }
        )

        //Download
        webView?.setDownloadListener { url, _, _, _, _ ->
            this@CatalogFragment.url = url

            // With permission already granted the file opens at once; otherwise opening waits for
            // onRequestPermissionsResult.
            if (hasStoragePermission())
                openDownloadUrl()
            else
                requestStoragePermission()
        }
    }

    /**
     * Loads the page, enables JavaScript, script-opened windows and zoom, and installs
     * ContentWebViewClient, which hides progress and routes product and non-web links.
     */
    private fun openCatalogPage(url: String) {
        val webView = binding?.webView
        webView?.loadUrl(url)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.setSupportZoom(true)
        webView?.webViewClient = ContentWebViewClient(this@CatalogFragment)
    }

    private fun openDownloadUrl() {
        // Hands the URL to whichever app handles ACTION_VIEW for it, instead of downloading inside
        // the WebView.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    //Storage Permission
    private fun hasStoragePermission(): Boolean {
        // Returns false when the fragment has no activity, which leads the caller to request
        // permission.
        val context = activity?.applicationContext ?: return false
        return when {
            // From Android 13 the media read permissions replace WRITE_EXTERNAL_STORAGE, and both
            // images and video must be granted; either one alone gives false.
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {

                val isImagesGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES,
                ) == PackageManager.PERMISSION_GRANTED

                val isVideosGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_VIDEO,
                ) == PackageManager.PERMISSION_GRANTED

                isImagesGranted && isVideosGranted

            }
            else -> {
                val isImagesGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED

                isImagesGranted

            }
        }
    }

    /**
     * Requests the same permission set that hasStoragePermission checks for the running API level,
     * so a full grant makes the later recheck pass.
     */
    private fun requestStoragePermission() {
        when {
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ),
                    PermissionCodes.storageRequestCode()
                )
            }
            else -> {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    PermissionCodes.storageRequestCode()
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Rechecks the real permission state instead of reading grantResults. A partial grant, a
        // denial or any other request code shows the toast.
        if (requestCode == PermissionCodes.storageRequestCode() && hasStoragePermission()) {
            openDownloadUrl()
        } else {
            val toast = Toast.makeText(
                requireActivity(),
                "Kataloğu indirmek için izin vermelisin",
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_catalog

    /**
     * The unchecked cast requires the host activity to be a DashboardActivity.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Shop Katalog")
    }
}
