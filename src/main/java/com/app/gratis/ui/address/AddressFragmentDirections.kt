/*
 * Builds the navigation action from the address book to the address form, packing the address to
 * edit and the checkout flag into its arguments.
 */
package com.app.gratis.ui.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.AddressesItem
import com.selvovo.android.R

/** Safe-args directions of addressFragment (res/xml/nav_graph.xml). */
class AddressFragmentDirections private constructor() {

    /**
     * These NavDirections carry a bundle the caller fills, which defaults to empty.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The address form: empty for a new address, or filled with [address] to edit it. */
        fun actionToAddressForm(address: AddressesItem?, fromCheckout: Boolean): NavDirections =
            ActionDirections(R.id.actionToAddressForm, Bundle().apply {
                // putParcelable accepts null, in which case the key is present with a null value.
                putParcelable(ArgumentKeys.address(), address)
                // Stored under the key the form reads to decide whether to return to checkout
                // after saving.
                putBoolean(PreferenceKeys.returnToCheckoutKey(), fromCheckout)
            })
    }
}
