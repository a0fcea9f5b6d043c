/*
 * Loads the header's title as HTML into the fragment's header WebView and marks the header
 * visible, doing nothing when the title is null or empty.
 */
package com.app.gratis.ui.productList

import com.app.gratis.db.entities.CustomHeaderEntity


import kotlinx.coroutines.CoroutineScope

class HeaderUpdate(private val item: CustomHeaderEntity?, private val fragment: ProductListFragment) {

    fun run(coroutineScope: CoroutineScope) {
        // Item geçerliyse WebView'e HTML verisini yükle
        if (!item?.title.isNullOrEmpty()) {
            // The title string is treated as HTML markup itself, with no base URL to resolve
            // relative links against.
            fragment.binding?.headerWebView?.loadDataWithBaseURL(null, item?.title ?: "", "text/html", "UTF-8", null)
            (fragment.viewModel as ProductListViewModel).headerVisible.set(true)
        }
    }
}
