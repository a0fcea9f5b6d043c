/*
 * Checks that the action id resolves from the current destination before it navigates.
 */
package com.app.gratis.utils.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination (or its graph) has the action, so a second tap that
 * arrives after the first navigation has already left the screen does nothing instead of throwing.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    // getAction also searches the parent graphs. A null current destination means no navigation
    // happens.
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}
