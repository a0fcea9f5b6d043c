/*
 * Builds the summary step's way back to the address step, carrying the cart, the delivery choice,
 * the store, the ids of the addresses to preselect and an edit-mode flag.
 */
package com.app.gratis.ui.checkout.summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selvovo.android.R

/** Safe-args directions of checkoutSummaryFragment (res/xml/nav_graph.xml). */
class CheckoutSummaryFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /**
         * Back to the address step to change the addresses, with the billing and delivery address
         * ids to preselect (CheckoutAddressFragmentArgs: cart, isDeliveryAddress, isEditMode,
         * selectedshippingid, selectedstoreid).
         */
        fun actionToAddress(
            cart: GetCartResponse?,
            isDeliveryAddress: Boolean,
            storeEntity: StoreListEntity?,
            selectedshippingid: String?,
            selectedstoreid: String?,
            isEditMode: Boolean
        ): NavDirections = ActionDirections(R.id.actionToAddress, Bundle().apply {
            // CheckoutAddressFragmentArgs.fromBundle reads cart, isDeliveryAddress, isEditMode and
            // both id keys; storeEntity is also written, but that class has no field for it.
            putParcelable("cart", cart)
            putBoolean("isDeliveryAddress", isDeliveryAddress)
            putParcelable("storeEntity", storeEntity)
            // The id keys are all lowercase and must match the reader's spelling exactly.
            putString("selectedshippingid", selectedshippingid)
            putString("selectedstoreid", selectedstoreid)
            putBoolean("isEditMode", isEditMode)
        })
    }
}
