/*
 * Builds the login screen's outgoing directions. The product action reuses
 * LoginFragmentArgs.toBundle, so product detail receives the same seven keys that login itself
 * received.
 */
package com.app.gratis.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of loginFragment (res/xml/nav_graph.xml). */
class LoginFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    /**
     * actionToProduct takes the same parameters in the same order as LoginFragmentArgs, so a
     * caller can pass its own arguments through unchanged.
     */
    companion object {
        /** Product detail, with the login screen's own arguments. */
        fun actionToProduct(
            productId: String?,
            productName: String?,
            type: String?,
            parcelableType: String?,
            parcelable: Parcelable?,
            quantity: Int,
            autoLogin: Boolean
        ): NavDirections = ActionDirections(
            R.id.action_to_product,
            LoginFragmentArgs(productId, productName, type, parcelableType, parcelable, quantity, autoLogin).toBundle()
        )

        /**
         * The register and home actions carry no arguments, so ActionOnlyNavDirections with its
         * empty Bundle is enough.
         */
        fun actionToRegister(): NavDirections = ActionOnlyNavDirections(R.id.action_to_register)

        /** The home tab; login leaves the back stack. */
        fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)
    }
}
