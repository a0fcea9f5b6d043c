package com.app.gratis.ui.orderSummary

import com.download.library.DownloadImpl

import java.io.File

internal class DownloadOrderInvoiceCoroutine(
    private val fragment: OrderSummaryFragment,
    private val invoice: String
) {
    /**
     * requireContext throws if the fragment is not attached, so this must run while the fragment
     * is still attached.
     */
    suspend operator fun invoke(){
        // downloads the invoice into the "gratis" folder of the external cache and opens it when done
        DownloadImpl.getInstance(fragment.requireContext())
            .url(invoice)
            .d(false)
            .e(
                File(
                    fragment.requireContext().externalCacheDir,
                    "gratis"
                )
            )
            .c(true)
            .a(InvoiceDownloadListener(fragment))
    }
}
