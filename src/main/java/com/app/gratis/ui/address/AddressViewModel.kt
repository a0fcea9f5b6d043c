/*
 * Holds a Rio and a selection flag that starts false.
 */
package com.app.gratis.ui.address

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class AddressViewModel(val rio: Rio) : BaseViewModel() {
    val selectedState = ObservableField(false)
}
