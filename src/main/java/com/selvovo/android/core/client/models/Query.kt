package com.selvovo.android.core.client.models

/**
 * An input object representing information about a query for retrieving products
 *
 * @param from Starting index of the search
 * @param size Page size limit of the search
 * @param searchTerm Search term
 * @param filters The filter reference key and value to filter on
 * @param priceRange Minimum and maximum values of price range filter
 * @param inStock Whether to return in-stock or out-of-stock products
 * @param sortBy Field to sort by and sort direction
 * @param url Retrieve products by unique url
 */
data class Query(
    val from: Int? = 0,
    val size: Int? = 24,
    val searchTerm: String? = null,
    val filters: List<Filter>? = null,
    val priceRange: PriceRange? = null,
    val inStock: Boolean = true,
    val sortBy: List<Sort>? = null,
    val url: String? = null,
)
