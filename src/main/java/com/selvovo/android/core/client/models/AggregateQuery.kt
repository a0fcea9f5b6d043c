/*
 * Query part of AggregateResult, with from/size paging plus filter, stock, price and search-term
 * fields.
 */
package com.selvovo.android.core.client.models

data class AggregateQuery(
    val from: Long,
    val size: Long,
    val filters: List<Filter>,
    val inStock: Boolean,
    val priceRange: PriceRange,
    val searchTerm: String,
    val aggsFilters: List<AggsFilter>
)
