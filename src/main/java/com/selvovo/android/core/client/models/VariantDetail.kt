/*
 * Immutable record pairing a variant type and value with its prices and image URLs.
 */
package com.selvovo.android.core.client.models

data class VariantDetail (
    val id: String,

    val prices: VariantDetailPrices,

    val imageUrls: List<ImageUrl>,

    val variantType: VariantsType,

    val variantValue: String
)
