/*
 * When a verify call fails, this clears loading, reopens the SMS dialog and shows the error text.
 */
package com.app.gratis.ui.productDetail

internal class VerifyFormFailureHandler(
    private val fragment: ProductDetailFragment
) {
    operator fun invoke(it: Throwable?) {
        fragment.run {
            hideLoading()
            callShowSmsVerifyDialog()
            // A null throwable shows the text "null".
            showError(it.toString())
        }
    }
}
