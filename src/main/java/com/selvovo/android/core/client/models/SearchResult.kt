/*
 * Holds matched SearchProduct items with itemCount, from and size values, the query, Segmentify
 * lists, and an optional brand and title.
 */
package com.selvovo.android.core.client.models

data class SearchResult(
    val data: List<SearchProduct>,
    val itemCount: Int,
    val from: Long,
    val size: Long,
    val query: Query,
    val segmentify: List<Segmentify>,
    val prominentBrand: ProminentBrand?,
    val ghostCategoryTitle: String?
)
