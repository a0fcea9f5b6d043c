/*
 * Named list of SearchProduct items; createdAt and updatedAt stay plain strings, not parsed.
 */
package com.selvovo.android.core.client.models

data class DetailedWishList(
    val listId: String,
    val listName: String,
    val products: List<SearchProduct>,
    val createdAt: String,
    val updatedAt: String
)
