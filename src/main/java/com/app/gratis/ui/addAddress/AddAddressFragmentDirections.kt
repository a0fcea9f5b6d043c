/*
 * Gives the navigation action from the address form back to the address book.
 */
package com.app.gratis.ui.addAddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of addAddressFragment (res/xml/nav_graph.xml). */
class AddAddressFragmentDirections private constructor() {
    /**
     * ActionOnlyNavDirections carries no arguments, so the destination receives an empty bundle.
     */
    companion object {
        /** Back to the address book once the address is saved. */
        fun actionAddressSaved(): NavDirections = ActionOnlyNavDirections(R.id.actionAddressSaved)
    }
}
