package com.app.gratis.ui.orders

class ReasonCodesErrorHandler (private val fragment: OrdersFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // toString() shows the throwable's class name along with its message.
        fragment.showServiceError(throwable.toString())
    }
}
