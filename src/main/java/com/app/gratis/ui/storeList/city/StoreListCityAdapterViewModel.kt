/*
 * Holds one row's city or town name as an observable string for the row's binding.
 */
package com.app.gratis.ui.storeList.city

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel

/** The name (a city or a town) shown by one row; the adapter sets it on each bind. */
class StoreListCityAdapterViewModel : BaseViewModel() {
    val cityName = ObservableField<String>()
}
