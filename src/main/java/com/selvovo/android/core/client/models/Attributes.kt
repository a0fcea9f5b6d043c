/*
 * Holds display name, brand, tax code, two Long limits, and string lists of categories and tags.
 */
package com.selvovo.android.core.client.models

data class Attributes(
    val displayName: String,
    val brand: String,
    val maxInstalments: Long,
    val taxCode: String,
    val orderLimit: Long,
    val categories: List<String>,
    val tags: List<String>
)
