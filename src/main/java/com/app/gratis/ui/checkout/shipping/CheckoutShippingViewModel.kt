/*
 * Holds checkout shipping values as observable fields for data binding; each starts null except
 * selected, which starts false.
 */
package com.app.gratis.ui.checkout.shipping

import androidx.databinding.ObservableField

import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class CheckoutShippingViewModel(val rio: Rio) : BaseViewModel() {
    var addressTitle = ObservableField<Any>()
        private set
    val addressDetail = ObservableField<Any>()
    /**
     * The false default makes this field's value type Boolean.
     */
    var selected = ObservableField(false)
        private set
    val cargoPrice = ObservableField<Any>()
    val cargoMessage = ObservableField<Any>()
    val deliveryTime = ObservableField<Any>()
    val phone = ObservableField<Any>()
    val city = ObservableField<Any>()
    val district = ObservableField<Any>()
}
