/*
 * Appends each loaded name to the fragment's district list without clearing it. It then fills the
 * picker, sizes its popup from the full list and opens it before hiding progress. A null body adds
 * nothing, but the picker still opens.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.app.gratis.core.hideProgress
import com.app.gratis.utils.extensions.spinnerPopupHeight

internal class DistrictLoadedListener(private val fragment: AddAddressFragment): (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {
        it.body?.forEach {
            fragment.districts.add(it)
        }
        fragment.binding?.districtPicker?.setItems(fragment.districts)
        fragment.binding?.districtPicker?.spinnerPopupHeight = this.fragment.spinnerPopupHeight(fragment.districts.size)
        fragment.binding?.districtPicker?.show()
        fragment.hideProgress()
    }
}
