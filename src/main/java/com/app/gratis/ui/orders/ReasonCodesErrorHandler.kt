/*
 * Shows any received error value's text as a service error in OrdersFragment.
 */
package com.app.gratis.ui.orders

class ReasonCodesErrorHandler (private val fragment: OrdersFragment) : (Any) -> Unit {
    override fun invoke(throwable: Any) {
        fragment.showServiceError(throwable.toString())
    }
}
