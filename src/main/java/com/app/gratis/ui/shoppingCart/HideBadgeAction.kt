/*
 * Hides the badge on the hosting activity, which must be a DashboardActivity for the cast to
 * succeed.
 */
package com.app.gratis.ui.shoppingCart

import com.app.gratis.ui.dashboard.DashboardActivity

internal suspend fun hideBadgeAction(fragment: ShoppingCartFragment) {
    (fragment.activity as DashboardActivity).hideBadge()
}
