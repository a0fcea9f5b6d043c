/*
 * Pairs a title with SearchProduct entries, unlike Segmentify's ProductCMS list.
 */
package com.selvovo.android.core.client.models

data class SegmentifyProducts(
    val title: String,
    val products: List<SearchProduct>
)
