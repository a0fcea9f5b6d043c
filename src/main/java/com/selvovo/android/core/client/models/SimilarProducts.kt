/*
 * Wraps a list of SearchProduct entries in a single data field.
 */
package com.selvovo.android.core.client.models

data class SimilarProducts(
    val data: List<SearchProduct>
)
