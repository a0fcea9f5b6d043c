/*
 * Request body that must name a user id, while the query may be left out and defaults to null.
 */
package com.selvovo.android.core.client.models

data class LastPurchasedItemsBody(
    val query: LastPurchasedItemsQuery? = null,
    val userId: String,
)
