/*
 * Pairs a required keyword with an Images value; neither field is nullable.
 */
package com.selvovo.android.core.client.models

data class BadgeManagerBadge(
    val keyword: String,
    val images: Images
)
