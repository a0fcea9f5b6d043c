package com.app.gratis.ui.addAddress

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

// Invokes when towns for a particular city are returned, sets the ViewModel City property to the city name passed in the ctor
class TownsLoadedHandler(private val fragment: AddAddressFragment, private val cityName: String): (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<List<String>>) {
        response.let {

            // Towns are appended, not replaced; a null body adds nothing but still updates the
            // spinner.
            it.body?.forEach { town ->
                fragment.towns.add(
                    town
                )
            }

            fragment.binding?.townPicker?.setItems(fragment.towns)
            // Popup height follows the whole list, including towns added earlier.
            fragment.binding?.townPicker?.spinnerPopupHeight =
                fragment.spinnerPopupHeight(fragment.towns.size)
            fragment.binding?.townPicker?.show()

            // The city is set only after the towns are shown.
            fragment.viewModel.city.set(cityName)
            fragment.hideLoading()
        }
    }
}
