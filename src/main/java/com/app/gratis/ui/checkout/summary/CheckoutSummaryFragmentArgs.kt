/*
 * Packs and unpacks the summary step's arguments: toBundle writes every field under its own name
 * and fromBundle reads each back, so both must keep the same keys. Absent Parcelables read as null
 * and an absent isDistanceSales as false.
 */
package com.app.gratis.ui.checkout.summary

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.ResponseDataItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse

/**
 * Safe-args arguments of checkoutSummaryFragment, as the shipping step sends them
 * (CheckoutShippingFragmentDirections.actionCheckoutShippingToPayment): the cart priced for the
 * chosen company, the billing address, the delivery address (shippingText), the chosen company
 * (responseItem), and for a distance sale paid in a store, the store.
 */
data class CheckoutSummaryFragmentArgs(
    val storeEntity: StoreListEntity? = null,
    val cart: GetCartResponse? = null,
    val billingAddress: AddressesItem? = null,
    val isDistanceSales: Boolean = false,
    val responseItem: ResponseDataItem? = null,
    val shippingText: AddressesItem? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("storeEntity", storeEntity)
        putParcelable("cart", cart)
        putParcelable("billingAddress", billingAddress)
        // The shipping step's action does not write this key, so a summary reached from there
        // reads false here; storeEntity likewise reads null.
        putBoolean("isDistanceSales", isDistanceSales)
        putParcelable("responseItem", responseItem)
        // shippingText is an AddressesItem Parcelable, not a string.
        putParcelable("shippingText", shippingText)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CheckoutSummaryFragmentArgs {
            // Set first so the Bundle can unparcel StoreListEntity, GetCartResponse and the other
            // app classes.
            bundle.classLoader = CheckoutSummaryFragmentArgs::class.java.classLoader
            return CheckoutSummaryFragmentArgs(
                bundle.getParcelable("storeEntity"),
                bundle.getParcelable("cart"),
                bundle.getParcelable("billingAddress"),
                bundle.getBoolean("isDistanceSales", false),
                bundle.getParcelable("responseItem"),
                bundle.getParcelable("shippingText")
            )
        }
    }
}
