package com.app.gratis.ui.shoppingCart

import android.content.DialogInterface
import com.app.gratis.service.retterResponse.cart.ItemsItem

class RemoveItemConfirmListener internal constructor(private val fragment: ShoppingCartFragment, private val item: ItemsItem?) :
    (DialogInterface) -> Unit {
    fun onClick(dialog: DialogInterface) {
        fragment.showLoading()
        // Sends 0 with the item's id and its position in the list; a null item sends an empty id.
        fragment.viewModel.basketManager.updateCartBasket(0, item?.id
            ?: "", fragment.cartProducts.indexOf(item))
    }

    override fun invoke(dialog: DialogInterface) = onClick(dialog)
}
