/*
 * Carries the checkout address step's arguments both ways: toBundle writes each field with its own
 * name as key and fromBundle reads them back, so the two must keep the same keys and types.
 * Missing booleans read as false and missing objects or strings as null.
 */
package com.app.gratis.ui.checkout.address

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.cart.GetCartResponse

/**
 * Safe-args arguments of checkoutAddressFragment: the cart being checked out, whether the step
 * opens on home delivery (false) or keeps its last choice, whether it edits an earlier choice, and
 * the delivery and billing address ids to preselect. (The favourite DAO once had this name; it is
 * dao.FavoriteDao now, in another package.)
 */
data class CheckoutAddressFragmentArgs(
    val cart: GetCartResponse? = null,
    val isDeliveryAddress: Boolean = false,
    val isEditMode: Boolean = false,
    val selectedshippingid: String? = null,
    val selectedstoreid: String? = null
) : NavArgs {

    /**
     * CheckoutSummaryFragmentDirections.actionToAddress writes these same keys plus storeEntity,
     * which this class does not read.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("cart", cart)
        putBoolean("isDeliveryAddress", isDeliveryAddress)
        putBoolean("isEditMode", isEditMode)
        // The all-lowercase keys selectedshippingid and selectedstoreid must match exactly, since
        // Bundle keys are case-sensitive.
        putString("selectedshippingid", selectedshippingid)
        putString("selectedstoreid", selectedstoreid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutAddressFragmentArgs {
            // Set first so getParcelable can load GetCartResponse's class.
            bundle.classLoader = CheckoutAddressFragmentArgs::class.java.classLoader
            return CheckoutAddressFragmentArgs(
                @Suppress("DEPRECATION") bundle.getParcelable("cart"),
                bundle.getBoolean("isDeliveryAddress", false),
                bundle.getBoolean("isEditMode", false),
                bundle.getString("selectedshippingid"),
                bundle.getString("selectedstoreid")
            )
        }
    }
}
