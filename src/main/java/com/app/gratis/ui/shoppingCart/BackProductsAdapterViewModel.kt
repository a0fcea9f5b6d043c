/*
 * Keeps one buy-together product in an observable field that the dialog's list row binds to,
 * refilled on each bind.
 */
package com.app.gratis.ui.shoppingCart

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.btcProduct.ProductsItem

/** One buy-together product of the dialog's lists. */
class BackProductsAdapterViewModel : BaseViewModel() {
    val item: ObservableField<ProductsItem> = ObservableField()
}
