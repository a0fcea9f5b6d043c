/*
 * Builds the address step's two exits: forward to shipping with the cart and both chosen
 * addresses, or to the address form with an address to edit and a flag saying it was opened from
 * the checkout. Each packs its values into a Bundle under keys the destination reads.
 */
package com.app.gratis.ui.checkout.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selvovo.android.R

/** Safe-args directions of checkoutAddressFragment (res/xml/nav_graph.xml). */
class CheckoutAddressFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /**
         * The shipping step, with the cart, the delivery address (for a store pickup, the store's)
         * and the billing address; CheckoutShippingFragmentArgs reads them as cart, address and
         * savedAddress.
         */
        fun actionToNextStep(cart: GetCartResponse?, address: AddressesItem?, savedAddress: AddressesItem?): NavDirections =
            ActionDirections(R.id.actionToNextStep, Bundle().apply {
                // These three keys match CheckoutShippingFragmentArgs.fromBundle; renaming one on
                // either side leaves that field null.
                putParcelable("cart", cart)
                putParcelable("address", address)
                putParcelable("savedAddress", savedAddress)
            })

        /** The address form: empty for a new address, or filled with [address] to edit it. */
        fun actionAddress(address: AddressesItem?, fromCheckout: Boolean): NavDirections =
            ActionDirections(R.id.actionAddress, Bundle().apply {
                // A null address still writes the key, so the form reads null for it.
                putParcelable("address", address)
                putBoolean("fromCheckout", fromCheckout)
            })
    }
}
