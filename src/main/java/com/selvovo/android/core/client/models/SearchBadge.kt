/*
 * Holds five non-null strings: type, text, image, position and keyword.
 */
package com.selvovo.android.core.client.models

data class SearchBadge(
    val type: String,
    val text: String,
    val image: String,
    val position: String,
    val keyword: String
)
