/*
 * Reports a failed billing-address request by publishing the error's text and ending the loading
 * state.
 */
package com.app.gratis.ui.checkout.address

internal class BillingAddressErrorHandler(
    private val viewModel: CheckoutAddressViewModel
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.requestError.value = it.toString()
        viewModel.loading.set(false)
    }
}
