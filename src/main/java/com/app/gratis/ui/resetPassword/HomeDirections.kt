/*
 * Builds the one direction the reset-password screen uses to reach home, carrying a single
 * boolean.
 */
package com.app.gratis.ui.resetPassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of resetPasswordFragment to the home tab (res/xml/nav_graph.xml). */
class HomeDirections private constructor() {

    /**
     * The boolean is written under its own name, initialNavigationRequiredData, and the home
     * screen's arguments must read that same key.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    companion object {
        /** The home tab; the reset screen leaves the back stack. */
        fun actionToHome(initialNavigationRequiredData: Boolean): NavDirections = ActionDirections(
            R.id.action_reset_to_home,
            Bundle().apply { putBoolean("initialNavigationRequiredData", initialNavigationRequiredData) }
        )
    }
}
