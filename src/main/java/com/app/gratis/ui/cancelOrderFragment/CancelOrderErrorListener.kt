/*
 * Shows the failure's text, which is "null" when no throwable is given, then hides the loading
 * indicator.
 */
package com.app.gratis.ui.cancelOrderFragment

class CancelOrderErrorListener(private val fragment: CancelOrderFragment) :
    (Throwable?) -> Unit {
    override fun invoke(results: Throwable?) {
        fragment.showError(results.toString())
        fragment.hideLoading()
    }
}
