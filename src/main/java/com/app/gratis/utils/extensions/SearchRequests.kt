/*
 * Maps the app's positional search arguments onto a SearchRequest that wraps a Query. Empty
 * strings become absent criteria, and a page number becomes an offset.
 */
package com.app.gratis.utils.extensions

import com.app.gratis.service.retterRequest.FiltersItem
import com.app.gratis.service.retterRequest.Query
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterRequest.SortByItem

/**
 * Builds a Search.search request. The callers pass a filter as (orderBy = filter id such as
 * "categories" or "brand", fields = its value), the search text as query, and a page as
 * itemsPerPage and currentPage (0 is the first page). Empty strings leave a criterion out.
 */
fun createSearchRequest(
    query: String,
    orderBy: String,
    fields: String,
    type: String,
    itemsPerPage: Int,
    currentPage: Int,
    sort: List<SortByItem>?
): SearchRequest {
    // A filter needs both its id and its value; if either is empty, there is no filter list at
    // all.
    val filters = if (orderBy.isNotEmpty() && fields.isNotEmpty()) {
        listOf(FiltersItem(orderBy, listOf(fields)))
    } else null
    // from is page times size, e.g. page 2 with 20 per page starts at item 40; a non-empty type
    // becomes a single tag.
    return SearchRequest(
        Query(
            searchTerm = query.ifEmpty { null },
            size = itemsPerPage,
            from = currentPage * itemsPerPage,
            sortBy = sort,
            tags = if (type.isNotEmpty()) listOf(type) else null,
            filters = filters
        )
    )
}

/** Other name of [createSearchRequest]. */
fun buildSearchRequest(
    query: String,
    orderBy: String,
    fields: String,
    type: String,
    itemsPerPage: Int,
    currentPage: Int,
    sort: List<SortByItem>?
): SearchRequest = createSearchRequest(query, orderBy, fields, type, itemsPerPage, currentPage, sort)
