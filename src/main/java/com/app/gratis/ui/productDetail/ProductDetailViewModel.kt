/*
 * Holds observable product detail state for data binding: quantity starts as the string "1",
 * inStock as true, the selection fields start empty, and the private count starts at 0.
 */
package com.app.gratis.ui.productDetail

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio

class ProductDetailViewModel(val basketManager: BasketManager, val rio: Rio) : BaseViewModel() {
    private val count = ObservableField(0)
    val selectedVariant = ObservableField<Any>()
    val selectedColor = ObservableField<Any>()
    val quantity = ObservableField("1")
    val inStock = ObservableField(true)
    val eventHolder = SingleLiveEvent<Any>()
}
