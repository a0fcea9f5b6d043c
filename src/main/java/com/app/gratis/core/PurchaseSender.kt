/*
 * Sends a purchase analytics event for one order item and its order id through the fragment's
 * analytics helper, with an empty user id when there is no profile.
 */
package com.app.gratis.core

import com.app.gratis.service.retterResponse.OrdersItem
import profile.ProfileState

class PurchaseSender(
    private val fragment: BaseFragment<*, *>,
    private val item: OrdersItem,
    private val userEntity: ProfileState?,
    private val orderId: String
) {
    fun send() {
        fragment.analytics.sendPurchase(
            fragment.firebaseAnalytics,
            item, userEntity?.userId ?: "", orderId
        )
    }
}
