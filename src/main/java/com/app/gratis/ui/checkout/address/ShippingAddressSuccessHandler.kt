/*
 * Applies a successful shipping-address save to the view model: it stops loading, marks billing as
 * same as shipping, and picks the matching saved address as the label. It then either hands the
 * first returned address, marked default, on as selection and proceed event, or starts the
 * billing-address save.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class ShippingAddressSuccessHandler(
    private val model: CheckoutAddressViewModel
) : (SelraRenSuccessResponse<RetterAddressResponse>) -> Unit {

    override fun invoke(it: SelraRenSuccessResponse<RetterAddressResponse>) {
        model.loading.set(false)
        model.sameAsShipping.set(true)
        // The saved address is the one with the entered title; null when none matches.
        model.shippingLabel.set(
            it.body?.addresses?.lastOrNull { address -> address?.addressName == model.shippingAddressTitle.get() }
        )
        // Because billingRequired holds a nullable Boolean, a null value takes the else branch,
        // the same as false.
        if (model.billingRequired.value == true) {
            model.storeSelection.set(
                it.body?.addresses?.get(0)?.copy(isDefault = true)
            )
            model.proceedEvent.value = it.body?.addresses?.get(0)?.copy(isDefault = true)
        } else {
            model.addBillingAddress()
        }
    }
}
