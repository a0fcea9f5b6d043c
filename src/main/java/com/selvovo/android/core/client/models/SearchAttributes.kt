/*
 * Bundles a display name, a Long order limit and a list of category strings.
 */
package com.selvovo.android.core.client.models

data class SearchAttributes(
    val displayName: String,
    val orderLimit: Long,
    val categories: List<String>
)
