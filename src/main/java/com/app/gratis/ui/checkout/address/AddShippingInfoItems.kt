package com.app.gratis.ui.checkout.address

import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.cart.GetCartResponse

internal fun CheckoutAddressFragment.addShippingInfoItems(
    items: GetCartResponse?,
    modelList: MutableList<AnalyticsModel>,
) {
    // A null cart adds no items, but addShippingInfo still runs with a total of 0.0. A missing
    // quantity counts as 1, and missing prices count as 0.0.
    items?.cartSummary?.items?.forEach { item ->
        modelList.add(
            AnalyticsModel(
                item_id = item?.id,
                item_name = item?.product?.attributes?.displayName,
                item_variant = item?.id,
                price = item?.price?.normalPrice?.toDouble() ?: 0.0,
                currency = "₺",
                quantity = item?.qty?.toLong() ?: 1L,
                discount = item?.price?.priceAfterPromotions?.toDouble() ?: 0.0
            )
        )
    }
    // The total is the cart price after promotions.
    addShippingInfo(
        modelList,
        totalValue = items?.cartSummary?.totalPrice?.priceAfterPromotions?.toDouble() ?: 0.0
    )
}
