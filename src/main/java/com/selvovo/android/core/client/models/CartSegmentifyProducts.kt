/*
 * Wraps a list of SearchProduct items under a single data field.
 */
package com.selvovo.android.core.client.models

data class CartSegmentifyProducts(
    val data: List<SearchProduct>
)
