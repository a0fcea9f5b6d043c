/*
 * Shows the error's toString text on the fragment, then hides loading.
 */
package com.app.gratis.ui.orderSummary

class CancelOrderErrorCallback(val fragment: OrderSummaryFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.showError(e.toString())
        fragment.hideLoading()
    }
}
