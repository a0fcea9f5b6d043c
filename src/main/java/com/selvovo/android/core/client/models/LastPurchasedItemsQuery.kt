/*
 * Two optional filters, a search term and a category, both null unless the caller sets them.
 */
package com.selvovo.android.core.client.models

data class LastPurchasedItemsQuery (
    val searchTerm: String? = null,
    val category: String? = null,
)
