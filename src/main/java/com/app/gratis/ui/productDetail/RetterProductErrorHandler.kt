/*
 * Error callback that hides the fragment's loading state and shows the throwable's text as a
 * toast.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.utils.extensions.showToast

internal class RetterProductErrorHandler(
    private val fragment: ProductDetailFragment
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        fragment.hideLoading()
        fragment.showToast(e.toString())
    }
}
