package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

class StoreBilTownSuccess(private val fragment: CheckoutAddressFragment, private val cityName: String) :
    (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {
        // A null body adds nothing; items are appended, so storeList keeps any earlier entries.
        it.body?.forEach { status ->
            fragment.storeList.add(status)
        }
        fragment.binding?.billTownSpinner?.setItems(fragment.storeList)
        // Popup height follows the number of items now in storeList.
        fragment.binding?.billTownSpinner?.spinnerPopupHeight = fragment.spinnerPopupHeight(fragment.storeList.size)
        fragment.binding?.billTownSpinner?.H()
        fragment.viewModel.billingProvince.set(cityName)
        fragment.hideLoading()
    }
}
