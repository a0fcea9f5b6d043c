/*
 * Shows an order-loading error on the fragment, then hides its loading indicator.
 */
package com.app.gratis.ui.orders

class OrderErrorCallback(private val fragment: OrdersFragment): (Any) -> Unit{
    override fun invoke(it: Any) {
        fragment.showError(it.toString())
        fragment.hideLoading()
    }

}
