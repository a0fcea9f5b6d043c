/*
 * Opens a downloaded invoice PDF in an external viewer through a FileProvider content URI. The
 * fragment's loading indicator is hidden first, on both success and failure.
 */
package com.app.gratis.ui.orderSummary

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.download.library.Extra
import com.download.library.DownloadListenerAdapter

import java.io.File

class InvoiceDownloadListener(private val fragment: OrderSummaryFragment) : DownloadListenerAdapter() {

    override fun onResult(ex: Throwable?, url: Uri?, pathRes: String?, extra: Extra?): Boolean {
        fragment.hideLoading()
        // On error or with no local path, the listener only returns the adapter's default result.
        if (ex != null || url?.path == null) return super.onResult(ex, url, pathRes, extra)
        val intent = Intent(Intent.ACTION_VIEW)
        val pdfURI = fragment.activity?.applicationContext?.let {
            // The authority is the package name plus ".provider", which must match the
            // FileProvider declared for the app.
            FileProvider.getUriForFile(
                it, fragment.activity?.packageName + ".provider", File(url?.path)
            )
        }
        // If the fragment has no activity, pdfURI is null and the intent carries no data.
        intent.setDataAndType(pdfURI, "application/pdf")
        // This grant is what lets the viewer app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
        return super.onResult(ex, url, pathRes, extra)
    }
}
