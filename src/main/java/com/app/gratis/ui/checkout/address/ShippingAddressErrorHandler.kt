/*
 * Records a failed shipping-address call on the view model and clears its loading flag.
 */
package com.app.gratis.ui.checkout.address

internal class ShippingAddressErrorHandler(
    private val model: CheckoutAddressViewModel
) : (Any?) -> Unit {

    override fun invoke(e: Any?) {
        model.requestError.value = e.toString()
        model.loading.set(false)
    }
}
