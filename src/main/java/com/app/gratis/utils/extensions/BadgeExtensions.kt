/*
 * Updates the dashboard's cart badge on a destination change; only destinationId and count decide
 * the result, and binding is never read.
 */
package com.app.gratis.utils.extensions

import badge.NavBadgeView
import com.selvovo.android.R
import databinding.ActivityDashboardBinding

/**
 * Called on every destination change of the dashboard: the cart badge is hidden on the cart
 * screen itself, and elsewhere shows the current count (a missing count hides it).
 */
@Suppress("UNUSED_PARAMETER")
fun updateBadge(destinationId: Int, binding: ActivityDashboardBinding, badgeView: NavBadgeView?, count: Int?) {
    if (destinationId == R.id.cartFragment) {
        badgeView?.hide()
    } else {
        // A null count is passed on as 0.
        badgeView?.setCount(count ?: 0)
    }
}
