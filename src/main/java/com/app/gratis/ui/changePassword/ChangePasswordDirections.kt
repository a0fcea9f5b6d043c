/*
 * Exposes two argument-free navigation actions, each an ActionOnlyNavDirections wrapping only its
 * action id.
 */
package com.app.gratis.ui.changePassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions to and from changePasswordFragment (res/xml/nav_graph.xml). */
class ChangePasswordDirections private constructor() {
    /**
     * No ActionDirections class is needed, since neither action carries arguments.
     */
    companion object {
        /** From the reset-password screen. */
        fun actionToChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.action_to_change_password)

        /** The settings icon: the profile hub. */
        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_settings)
    }
}
