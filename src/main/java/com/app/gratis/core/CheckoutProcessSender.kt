package com.app.gratis.core

import com.app.gratis.analytics.AnalyticsModel
import g1.ProfileState

/**
 * Sends the checkout-process event; a missing profile is sent as an empty user id.
 */
class CheckoutProcessSender(
    private val fragment: BaseFragment,
    private val items: List<AnalyticsModel>,
    private val userEntity: ProfileState?
) {
    fun send() {
        fragment.getAnalytics().sendCheckoutProcess(
            fragment.getFirebaseAnalytics(),
            items,
            userEntity?.userId ?: ""
        )
    }
}
