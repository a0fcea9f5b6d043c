/*
 * Request body carrying only the search term, for suggestion lookups.
 */
package com.selvovo.android.core.client.models

data class SearchSuggestionBody(
    val searchTerm: String
)
