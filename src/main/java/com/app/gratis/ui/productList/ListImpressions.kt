/*
 * Turns product list rows into analytics items and sends them as one Firebase view_item_list
 * event. The two helpers differ only in the list name and in whether a search term goes along;
 * both build the event in logImpressions. The price is the discounted price divided by 100: 1999
 * becomes 19.99, and a missing price becomes 0.0.
 */
package com.app.gratis.ui.productList

import android.content.Context
import android.os.Bundle
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.search.DataItem
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsTracker

/**
 * A product list row as an analytics item: its product's id, name and brand, its price in lira,
 * and its place in the list as the item's variant.
 */
internal fun AnalyticsModel(item: DataItem?, index: Int): AnalyticsModel = AnalyticsModel(
    itemId = item?.id,
    itemName = item?.attributes?.displayName,
    itemVariant = index.toString(),
    price = (item?.prices?.discountedPrice ?: 0) / 100.0
)

/** The rows a search's results showed: a Firebase view_item_list event of list "search". */
internal fun AnalyticsTracker.logSearchImpressions(
    context: Context?,
    items: List<AnalyticsModel>,
    userId: String,
    listType: Int,
    searchTerm: String?
) = logImpressions(context, items, userId, listType, "search", searchTerm)

/** The rows a category or brand list showed: a Firebase view_item_list event of list "listing". */
internal fun AnalyticsTracker.logListImpressions(
    context: Context?,
    items: List<AnalyticsModel>,
    userId: String,
    listType: Int
) = logImpressions(context, items, userId, listType, "listing", null)

private fun logImpressions(
    context: Context?,
    items: List<AnalyticsModel>,
    userId: String,
    listType: Int,
    listName: String,
    searchTerm: String?
) {
    // Without a context, no event is sent.
    context ?: return
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, Bundle().apply {
        // The list type number is sent as the list id string, so 3 becomes "3".
        putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listType.toString())
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
        // When there is no search term, the key is left out entirely rather than sent empty.
        searchTerm?.let { putString(FirebaseAnalytics.Param.SEARCH_TERM, it) }
        putString("user_id", userId)
        // Each item becomes its own Bundle, and the items parameter takes them as one Parcelable
        // array.
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { it.toBundle() }.toTypedArray())
    })
}
