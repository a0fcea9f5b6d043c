/*
 * Groups a list of SearchProduct values under one title and description.
 */
package com.selvovo.android.core.client.models

data class Tier(
    val products: List<SearchProduct>,
    val title: String,
    val description: String
)
