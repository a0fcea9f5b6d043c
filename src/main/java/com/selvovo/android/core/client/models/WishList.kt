/*
 * Names a list by id and name; createdAt and updatedAt stay plain strings, not parsed dates.
 */
package com.selvovo.android.core.client.models

data class WishList (
    val listId: String,

    val listName: String,

    val products: List<String>,

    val createdAt: String,

    val updatedAt: String
)
