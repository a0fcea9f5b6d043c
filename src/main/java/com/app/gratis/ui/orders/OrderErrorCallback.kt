package com.app.gratis.ui.orders

/**
 * Shows the error text and removes the loading indicator.
 */
class OrderErrorCallback(private val fragment: OrdersFragment): (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        fragment.showError(it.toString())
        fragment.hideLoading()
    }

}
