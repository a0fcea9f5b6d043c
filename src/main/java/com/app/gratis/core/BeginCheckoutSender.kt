/*
 * Sends the begin-checkout analytics event through the fragment's analytics helper and its
 * Firebase instance, and passes an empty user id when there is no profile state.
 */
package com.app.gratis.core

import com.app.gratis.analytics.AnalyticsModel
import profile.ProfileState

class BeginCheckoutSender(
    private val fragment: BaseFragment<*, *>,
    private val items: List<AnalyticsModel>,
    private val userEntity: ProfileState?,
    private val price: Double
) {
    fun send() {
        fragment.analytics.sendBeginCheckout(
            fragment.firebaseAnalytics,
            items,
            userEntity?.userId ?: "", price
        )
    }
}
