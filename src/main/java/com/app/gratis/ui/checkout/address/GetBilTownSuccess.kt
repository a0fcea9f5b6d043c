package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.getSpinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.CheckoutAddressBinding

/**
 * Appends the towns to the fragment's stored list, fills the billing town spinner from that list
 * and records the city.
 */
internal class GetBilTownSuccess(
	private val fragment: CheckoutAddressFragment,
	private val cityName: String
) : (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {

        // A null body leaves the list unchanged but still sets the province and the spinner.
        it.body?.let { towns ->

            towns.forEach { town ->
                fragment.getStoreTowns().add(town)
            }
        }

    (fragment.viewModel as CheckoutAddressViewModel)
      .billingProvince.set(cityName)


        (fragment.binding as CheckoutAddressBinding?)?.let {
            it.spinnerBillingTown?.setItems(fragment.getStoreTowns())
            it.spinnerBillingTown?.setSpinnerPopupHeight(
                fragment.getSpinnerPopupHeight(
                    fragment.getStoreTowns().size
                )
            )
            it.spinnerBillingTown?.H()
        }

        (fragment.viewModel as CheckoutAddressViewModel).billingProvince.set(cityName)
        fragment.hideProgress()
    }
}
