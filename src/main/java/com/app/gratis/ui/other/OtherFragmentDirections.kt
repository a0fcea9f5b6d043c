/*
 * Builds the NavDirections that otherFragment navigates with. Screens that take no arguments use
 * ActionOnlyNavDirections with only an action id. Login and the static page use ActionDirections,
 * whose Bundle carries their arguments. Every action id comes from the generated R class, so each
 * must exist in the navigation graph. The login Bundle comes from LoginFragmentArgs.toBundle, so
 * its keys always match what the login screen reads back.
 */
package com.app.gratis.ui.other

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.staticPage.StaticPageItem
import com.app.gratis.ui.login.LoginFragmentArgs
import com.selvovo.android.R

/** Safe-args directions of otherFragment (res/xml/nav_graph.xml). */
class OtherFragmentDirections private constructor() {

    /**
     * A NavDirections made of an action id and an argument Bundle that the caller has already
     * filled.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    /**
     * Factories only; the private constructor keeps the enclosing class from being instantiated.
     */
    companion object {
        fun actionOtherToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_other_to_profile)

        /** Login, with what to resume afterwards (LoginFragmentArgs). */
        fun actionOtherToLogin(
            productId: String?,
            productName: String?,
            type: String?,
            parcelableType: String?,
            parcelable: Parcelable?,
            quantity: Int,
            autoLogin: Boolean
        ): NavDirections = ActionDirections(
            R.id.action_other_to_login,
            LoginFragmentArgs(productId, productName, type, parcelableType, parcelable, quantity, autoLogin).toBundle()
        )

        fun actionOtherToCamera(): NavDirections = ActionOnlyNavDirections(R.id.action_other_to_camera)

        fun actionOtherToOrders(): NavDirections = ActionOnlyNavDirections(R.id.action_other_to_orders)

        fun actionOtherToAddresses(): NavDirections = ActionOnlyNavDirections(R.id.action_other_to_addresses)

        /** Member information. */
        fun actionOtherToAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_other_to_account)

        /** A CMS static page (about us, privacy, ...). */
        fun actionOtherToStaticPage(staticPageItem: StaticPageItem?): NavDirections = ActionDirections(
            R.id.action_other_to_static_page,
            Bundle().apply { putParcelable("staticPageItem", staticPageItem) }
        )
    }
}
