/*
 * Builds the shipping step's exits: to the address book with the cart and a from-checkout flag, or
 * to the summary step with the priced cart, both addresses and the chosen shipping company.
 */
package com.app.gratis.ui.checkout.shipping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.ResponseDataItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selvovo.android.R

/** Safe-args directions of checkoutShippingFragment (res/xml/nav_graph.xml). */
class CheckoutShippingFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The address book, opened from the checkout. */
        fun actionCheckoutShippingToAddresses(cart: GetCartResponse?, fromCheckout: Boolean): NavDirections =
            ActionDirections(R.id.actionCheckoutShippingToAddresses, Bundle().apply {
                putParcelable("cart", cart)
                putBoolean("fromCheckout", fromCheckout)
            })

        /**
         * The summary step, with the cart priced for the chosen company, the delivery address, the
         * billing address and the company; CheckoutSummaryFragmentArgs reads them as cart,
         * shippingText, billingAddress and responseItem.
         */
        fun actionCheckoutShippingToPayment(
            getCart: GetCartResponse?,
            address: AddressesItem?,
            district: AddressesItem?,
            selectedCargoPrice: ResponseDataItem?
        ): NavDirections = ActionDirections(R.id.actionCheckoutShippingToPayment, Bundle().apply {
            // Keys differ from parameter names: address is stored as shippingText, district as
            // billingAddress and selectedCargoPrice as responseItem, the names
            // CheckoutSummaryFragmentArgs.fromBundle reads. storeEntity and isDistanceSales are
            // not written, so the summary reads null and false for them.
            putParcelable("cart", getCart)
            putParcelable("shippingText", address)
            putParcelable("billingAddress", district)
            putParcelable("responseItem", selectedCargoPrice)
        })
    }
}
