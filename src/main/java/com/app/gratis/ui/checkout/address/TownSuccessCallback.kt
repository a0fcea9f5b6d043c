package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class TownSuccessCallback(
    private val fragment: CheckoutAddressFragment,
    private val cityName: String
) : (@JvmSuppressWildcards SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {
        // Appends to the billing towns without clearing it first. A null body adds nothing, and the
        // spinner shows the existing list.
        it.body?.toCollection(fragment.storeBillTowns)

        fragment.binding?.spinnerBillingDistrict?.setItems(fragment.storeBillTowns)
        // The popup height follows the full list size, including entries already there.
        fragment.binding?.spinnerBillingDistrict?.spinnerPopupHeight =
            fragment.spinnerPopupHeight(fragment.storeBillTowns.size)
        fragment.binding?.spinnerBillingDistrict?.show()
        fragment.viewModel.billingProvince.set(cityName)

        fragment.hideLoading()
    }
}
