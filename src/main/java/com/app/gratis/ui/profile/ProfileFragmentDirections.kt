/*
 * Builds the NavDirections that profileFragment navigates with. Plain screens use
 * ActionOnlyNavDirections with only an action id. The account-deleted case uses ActionDirections
 * to carry one boolean.
 */
package com.app.gratis.ui.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of profileFragment (res/xml/nav_graph.xml). */
class ProfileFragmentDirections private constructor() {

    /**
     * Used only by actionToLogin. Its key accountDeleted is the one OtherFragmentArgs.fromBundle
     * reads, where a missing key means false.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    companion object {
        fun actionToAddress(): NavDirections = ActionOnlyNavDirections(R.id.action_to_address)

        fun actionToOrders(): NavDirections = ActionOnlyNavDirections(R.id.action_to_orders)

        fun actionToFavorites(): NavDirections = ActionOnlyNavDirections(R.id.action_to_favorites)

        fun actionToCoupons(): NavDirections = ActionOnlyNavDirections(R.id.action_to_coupons)

        fun actionToCart(): NavDirections = ActionOnlyNavDirections(R.id.action_to_cart)

        fun actionToNotifications(): NavDirections = ActionOnlyNavDirections(R.id.action_to_notifications)

        /**
         * After the account is deleted: the Other tab, whose screen (OtherFragment, argument
         * accountDeleted) tells the user and signs out there.
         */
        fun actionToLogin(accountDeleted: Boolean): NavDirections = ActionDirections(
            R.id.action_profile_to_deleted,
            Bundle().apply { putBoolean("accountDeleted", accountDeleted) }
        )
    }
}
