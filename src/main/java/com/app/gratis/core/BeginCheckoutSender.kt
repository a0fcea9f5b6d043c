package com.app.gratis.core

import com.app.gratis.analytics.AnalyticsModel
import g1.ProfileState

/**
 * Sends the begin-checkout event; a missing profile is sent as an empty user id.
 */
class BeginCheckoutSender(
    private val fragment: BaseFragment,
    private val items: List<AnalyticsModel>,
    private val userEntity: ProfileState?,
    private val price: Double
) {
    fun send() {
        fragment.getAnalytics().sendBeginCheckout(
            fragment.getFirebaseAnalytics(),
            items,
            userEntity?.userId ?: "", price
        )
    }
}
