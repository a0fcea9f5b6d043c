/*
 * Carries a list of category strings together with a list of SearchProduct items.
 */
package com.selvovo.android.core.client.models

data class LastPurchasedItemsResponse (
    val categoryList: List<String>,
    val items: List<SearchProduct>
)
