/*
 * Adds the returned city names to the fragment's cities, hides loading and refreshes the city
 * picker.
 */
package com.app.gratis.ui.addAddress

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class CityLoadedCallback(private val fragment: AddAddressFragment) :
    (SelraRenSuccessResponse<List<String>>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<List<String>>) {
        // With a null body nothing is added, but the picker is still reset to the existing cities.
        it.body?.let {city->
            city.forEach { cityName ->
                fragment.cities.add(cityName)
            }
        }
        fragment.hideLoading()
        fragment.getBinding()?.cityPicker?.setItems(fragment.cities)
        fragment.getBinding()?.cityPicker?.spinnerPopupHeight = fragment.spinnerPopupHeight(fragment.cities.size)
    }
}
