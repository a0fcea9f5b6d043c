/*
 * Pairs a list id with an sku; equality compares both strings.
 */
package com.selvovo.android.core.client.models

data class DeleteProductFromListBody(
    val listId: String,
    val sku: String
)
