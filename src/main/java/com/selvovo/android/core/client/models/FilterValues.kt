/*
 * Bundles sort, filter, price range and in-stock values under four independent type parameters.
 */
package com.selvovo.android.core.client.models

data class FilterValues<A, B, C, D>(
    val selectedSort: A,
    val selectedFilters: B,
    val priceRange: C,
    val filterInStock: D
)
