/*
 * On failure, hides the fragment's loading state and shows the error's text, which reads null when
 * no error is given.
 */
package com.app.gratis.ui.checkout.shipping

internal class ShippingCompanyErrorCallback(
    private val fragment: CheckoutShippingFragment
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.hideLoading()
        fragment.showError(e.toString())
    }
}
