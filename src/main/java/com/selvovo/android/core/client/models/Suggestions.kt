/*
 * Groups plain suggestion strings with a separate list of link-bearing SuggestionFilter entries.
 */
package com.selvovo.android.core.client.models

data class Suggestions(
    val suggestions: List<String>,
    val filters: List<SuggestionFilter>
)
