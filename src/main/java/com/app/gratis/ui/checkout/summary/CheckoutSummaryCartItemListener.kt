/*
 * Accepts a cart item, an optional quantity and a position, and ignores all three.
 */
package com.app.gratis.ui.checkout.summary

import com.app.gratis.service.retterResponse.cart.ItemsItem

object CheckoutSummaryCartItemListener: (ItemsItem, Int?, Int) -> Unit {
    override fun invoke(item: ItemsItem
        , quantity: Int?
        , position: Int) { }
}
