/*
 * Pairs a list id with a product sku as one value.
 */
package com.selvovo.android.core.client.models

data class AddProductToListBody(
    val listId: String,
    val sku: String
)
