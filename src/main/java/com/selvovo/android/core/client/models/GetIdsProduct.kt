/*
 * Groups attributes, two image lists and a nullable, untyped btcPrice value.
 */
package com.selvovo.android.core.client.models

data class GetIdsProduct(
    val attributes: Attributes,
    val images: List<Image>,
    val btcPrice: Any?,
    val imageUrls: List<ImageUrl>
)
