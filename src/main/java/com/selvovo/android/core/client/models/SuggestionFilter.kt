/*
 * Pairs a link string with its suggestion text as one filter entry.
 */
package com.selvovo.android.core.client.models

data class SuggestionFilter(
    val link: String,
    val suggestionText: String
)
