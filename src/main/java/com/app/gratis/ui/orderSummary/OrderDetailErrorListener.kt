/*
 * Shows a failed order-detail request as an error message and hides loading.
 */
package com.app.gratis.ui.orderSummary

internal class OrderDetailErrorListener(private val fragment: OrderSummaryFragment) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A null throwable is shown as the text "null".
        fragment.showError(it.toString())
        fragment.hideLoading()
    }

}
