/*
 * Applies a town list result to the checkout screen: the billing district spinner is filled, the
 * billing province is set to cityName, and loading is hidden.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class GetBilTownSuccess(
	private val fragment: CheckoutAddressFragment,
	private val cityName: String
) : (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {

        // Towns are appended to the fragment's stored list rather than replacing it. A null body
        // adds nothing.
        it.body?.let { towns ->

            towns.forEach { town ->
                fragment.storeBillTowns.add(town)
            }
        }

    fragment.viewModel.billingProvince.set(cityName)


        // Without a binding, only the stored list and the province change.
        fragment.binding?.let {
            it.spinnerBillingDistrict.setItems(fragment.storeBillTowns)
            // The popup height is sized from the number of stored towns.
            it.spinnerBillingDistrict.spinnerPopupHeight =
                fragment.spinnerPopupHeight(
                    fragment.storeBillTowns.size
                )
            it.spinnerBillingDistrict.show()
        }

        fragment.viewModel.billingProvince.set(cityName)
        fragment.hideLoading()
    }
}
