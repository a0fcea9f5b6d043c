/*
 * Moves the shipping step's three Parcelable arguments into and out of a navigation Bundle, with
 * toBundle and fromBundle using the same keys; any absent key reads as null.
 */
package com.app.gratis.ui.checkout.shipping

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse

/**
 * Safe-args arguments of checkoutShippingFragment, as the address step sends them
 * (CheckoutAddressFragmentDirections.actionToNextStep): the cart, the delivery address (for a
 * store pickup, the store's) and the billing address.
 */
data class CheckoutShippingFragmentArgs(
    val cart: GetCartResponse? = null,
    val address: AddressesItem? = null,
    val savedAddress: AddressesItem? = null
) : NavArgs {

    /**
     * Writes under the keys CheckoutAddressFragmentDirections.actionToNextStep uses, so a Bundle
     * from either source reads the same.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("cart", cart)
        putParcelable("address", address)
        putParcelable("savedAddress", savedAddress)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CheckoutShippingFragmentArgs {
            // Needed before getParcelable so the Bundle unparcels the app's classes with the app's
            // class loader.
            bundle.classLoader = CheckoutShippingFragmentArgs::class.java.classLoader
            return CheckoutShippingFragmentArgs(
                bundle.getParcelable("cart"),
                bundle.getParcelable("address"),
                bundle.getParcelable("savedAddress")
            )
        }
    }
}
