/*
 * Groups attributes, images, image URLs and a nullable, untyped btcPrice.
 */
package com.selvovo.android.core.client.models

data class Product(
    val attributes: Attributes,
    val images: List<Image>,
    val imageUrls: List<ImageUrl>,
    val btcPrice: Any?
)
