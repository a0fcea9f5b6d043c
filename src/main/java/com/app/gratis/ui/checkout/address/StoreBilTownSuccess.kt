package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

class StoreBilTownSuccess(private val fragment: CheckoutAddressFragment, private val cityName: String) :
    (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {
        // A null body adds nothing; items are appended, so billTownList keeps any earlier entries.
        it.body?.forEach { status ->
            fragment.billTownList.add(status)
        }
        fragment.binding?.spinnerInvoiceDistrict?.setItems(fragment.billTownList)
        // Popup height follows the number of items now in billTownList.
        fragment.binding?.spinnerInvoiceDistrict?.spinnerPopupHeight = fragment.spinnerPopupHeight(fragment.billTownList.size)
        fragment.binding?.spinnerInvoiceDistrict?.show()
        fragment.viewModel.billingProvince.set(cityName)
        fragment.hideLoading()
    }
}
