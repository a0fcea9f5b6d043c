/*
 * Builds the item bundles that Firebase Analytics events carry. The two secondary constructors map
 * cart lines and order lines into one shape. toBundle writes every field under Firebase's standard
 * item parameters. Missing input falls back to null strings, a price of 0 and a quantity of 1.
 */
package com.app.gratis.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.app.gratis.service.retterResponse.cart.ItemsItem

/**
 * One "item" of an analytics event (a product, or a banner). Prices are in lira, not the
 * service's hundredths.
 */
data class AnalyticsModel(
    val itemId: String? = null,
    val itemName: String? = null,
    val itemVariant: String? = null,
    val banner: String? = null,
    val locationName: String? = null,
    val itemBrand: String? = null,
    val price: Double = 0.0,
    val quantity: Long = 1L,
    val currency: String = "TRY"
) {
    /** A cart line: the cart item's id, its product's name and brand, and its price after promotions. */
    constructor(item: ItemsItem?) : this(
        itemId = item?.id,
        itemName = item?.product?.attributes?.displayName,
        itemVariant = item?.id,
        itemBrand = item?.product?.attributes?.brand,
        price = (item?.totalPrice?.priceAfterPromotions ?: item?.price?.priceAfterPromotions ?: 0) / 100.0,
        quantity = item?.qty?.toLong() ?: 1L
    )

    /** An order line: its id, its product's name and its quantity. */
    constructor(item: com.app.gratis.service.retterResponse.ItemsItem?) : this(
        itemId = item?.id,
        itemName = item?.product?.attributes?.displayName,
        itemVariant = item?.id,
        quantity = item?.qty?.toLong() ?: 1L
    )

    /** The item as the parameters of a Firebase event item. */
    fun toBundle(): Bundle = Bundle().apply {
        // Null strings are still put as entries with a null value, so every key is present in the
        // bundle.
        putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
        putString(FirebaseAnalytics.Param.CREATIVE_NAME, banner)
        putString(FirebaseAnalytics.Param.LOCATION_ID, locationName)
        // The cart constructor derives this price as hundredths divided by 100.0. It uses the
        // line's total price after promotions if present, otherwise the unit price; for example,
        // 1999 becomes 19.99.
        putDouble(FirebaseAnalytics.Param.PRICE, price)
        putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        // Currency defaults to TRY; order lines carry price 0.0 and no brand, since their
        // constructor sets neither.
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
    }
}
