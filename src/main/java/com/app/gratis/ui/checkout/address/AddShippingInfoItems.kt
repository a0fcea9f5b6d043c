package com.app.gratis.ui.checkout.address

import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.cart.GetCartResponse

internal fun CheckoutAddressFragment.addShippingInfoItems(
    items: GetCartResponse?,
    modelList: MutableList<AnalyticsModel>,
) {
    // A null cart adds no items, but addShippingInfo still runs with a total of 0.0. Each line is
    // sent as AnalyticsModel makes a cart line.
    items?.cartSummary?.items?.forEach { item ->
        modelList.add(AnalyticsModel(item))
    }
    // The total is the cart price after promotions.
    addShippingInfo(
        modelList,
        price = items?.cartSummary?.totalPrice?.priceAfterPromotions?.toDouble() ?: 0.0
    )
}
