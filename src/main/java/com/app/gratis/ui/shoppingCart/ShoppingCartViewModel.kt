/*
 * Holds the shopping cart screen's state as data-binding observable fields. A basket manager and a
 * Rio instance are passed in through the constructor. The class sets no values and runs no logic
 * of its own.
 */
package com.app.gratis.ui.shoppingCart

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.selradex.rio.Rio

class ShoppingCartViewModel(
    val basketManager: BasketManager,
    val rio: Rio
):BaseViewModel() {
    /**
     * These two text fields start unset, so get() returns null until a value is set, unlike the
     * text fields below, which start as empty strings.
     */
    val listTitle: ObservableField<String> = ObservableField()
    val subtitle: ObservableField<String> = ObservableField()
    /**
     * All visibility and enabled flags start false.
     */
    val emptyVisible: ObservableField<Boolean> = ObservableField(false)
    val progressVisible: ObservableField<Boolean> = ObservableField(false)
    val errorVisible: ObservableField<Boolean> = ObservableField(false)
    val couponCode: ObservableField<String> = ObservableField("")
    val totalPrice: ObservableField<String> = ObservableField("")
    private val cartCount: ObservableField<Int> = ObservableField(0)
    val deliveryText: ObservableField<String> = ObservableField("")
    val discountText: ObservableField<String> = ObservableField("")
    val shippingText: ObservableField<String> = ObservableField("")
    val grandTotal: ObservableField<String> = ObservableField("")
    /**
     * Typed Any?, so any object or null can be stored as the selection.
     */
    val selectedItem: ObservableField<Any?> = ObservableField()
    val checkoutEnabled: ObservableField<Boolean> = ObservableField(false)
    val promoApplied: ObservableField<Boolean> = ObservableField(false)
    val freeShippingVisible: ObservableField<Boolean> = ObservableField(false)
}
