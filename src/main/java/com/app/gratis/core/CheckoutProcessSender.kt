/*
 * Forwards a checkout-process analytics event for the given items to the fragment's analytics
 * helper, with an empty user id when the profile is null.
 */
package com.app.gratis.core

import com.app.gratis.analytics.AnalyticsModel
import profile.ProfileState

class CheckoutProcessSender(
    private val fragment: BaseFragment<*, *>,
    private val items: List<AnalyticsModel>,
    private val userEntity: ProfileState?
) {
    fun send() {
        fragment.analytics.sendCheckoutProcess(
            fragment.firebaseAnalytics,
            items,
            userEntity?.userId ?: ""
        )
    }
}
