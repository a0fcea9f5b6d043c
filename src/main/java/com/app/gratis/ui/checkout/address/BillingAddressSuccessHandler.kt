/*
 * Handles a successful address response by finding the returned address whose name equals the
 * entered billing title and marking it default. It then stores that address as the selection,
 * emits it as the proceed event, ends loading and resets the save event.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class BillingAddressSuccessHandler(
    private val viewModel: CheckoutAddressViewModel
) : (SelraRenSuccessResponse<RetterAddressResponse>) -> Unit {

    override fun invoke(it: SelraRenSuccessResponse<RetterAddressResponse>) {
        // Picks the returned address whose title matches the entered one and flags it as the billing address
        viewModel.storeSelection.set(it.body?.addresses?.find { address ->
            address?.addressName == viewModel.billingAddressTitle.get()
        }?.copy(isDefault = true))
        // Runs the same search again, so the proceed event is null whenever no address name
        // matches.
        viewModel.proceedEvent.value = it.body?.addresses?.find { address ->
            address?.addressName == viewModel.billingAddressTitle.get()
        }?.copy(isDefault = true)
        viewModel.loading.set(false)
        viewModel.saveEvent.value = false
    }
}
