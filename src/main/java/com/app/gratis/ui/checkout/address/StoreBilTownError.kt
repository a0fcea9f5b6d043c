/*
 * Hides loading and shows the error's text; a null error shows "null".
 */
package com.app.gratis.ui.checkout.address

class StoreBilTownError(private val fragment: CheckoutAddressFragment): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        fragment.hideLoading()
        fragment.showError("$it")
    }
}
