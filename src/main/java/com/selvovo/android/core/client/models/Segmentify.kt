/*
 * Pairs a notification title with ProductCMS entries; SearchResult holds a list of these.
 */
package com.selvovo.android.core.client.models

data class Segmentify(
    val notificationTitle: String,
    val products: List<ProductCMS>
)
