package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.calculatePopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class TownSuccessCallback(
    private val fragment: CheckoutAddressFragment,
    private val cityName: String
) : (@JvmSuppressWildcards SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {
        // Appends to savedAddresses without clearing it first. A null body adds nothing, and the
        // spinner shows the existing list.
        it.body?.toCollection(fragment.savedAddresses)

        fragment.binding()?.billCitySpinner?.setItems(fragment.savedAddresses)
        // The popup height follows the full list size, including entries already there.
        fragment.binding()?.billCitySpinner?.setSpinnerPopupHeight(
            fragment.calculatePopupHeight(fragment.savedAddresses.size)
        )
        fragment.binding()?.billCitySpinner?.H()
        fragment.viewModel().city().set(cityName)

        fragment.hideProgress()
    }
}
