/*
 * Handles a failed cart order request by hiding the fragment's loading state and showing the error
 * text.
 */
package com.app.gratis.ui.checkout.summary

internal class GenerateOrderCartError(private val fragment: CheckoutSummaryFragment) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        fragment.hideLoading()
        // A null throwable is shown as the text "null".
        fragment.showError(p1.toString())
    }
}
