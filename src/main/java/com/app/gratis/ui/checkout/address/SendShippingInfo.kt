/*
 * Launches a coroutine in the receiver scope on the main dispatcher that passes the cart, fragment
 * and analytics models to trackShippingInfo; the caller returns without waiting for it.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.sendShippingInfo(
    items: GetCartResponse,
    fragment: CheckoutAddressFragment,
    modelList: List<AnalyticsModel>
) {
    launch(Dispatchers.Main) {
        fragment.trackShippingInfo(items, fragment, modelList)
    }
}
