/*
 * Backs one cart row: an observable product line and an observable list position that the row's
 * binding reads.
 */
package com.app.gratis.ui.shoppingCart

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.cart.ItemsItem

/** One row of the cart list: the product line it shows and its position in the list. */
class ShoppingCardAdapterViewModel : BaseViewModel() {
    val item: ObservableField<ItemsItem> = ObservableField()
    val itemPosition: ObservableField<Int> = ObservableField()
}
