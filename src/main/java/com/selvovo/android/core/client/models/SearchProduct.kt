/*
 * Holds one product entry from a search: stock, prices, attributes, images, badges, review figures
 * and analytics.
 */
package com.selvovo.android.core.client.models

/**
 * Nullable fields may be absent, and variantCount is a String, not a number.
 */
data class SearchProduct(
    val id: String,
    val stockStatus: StockStatus,
    val prices: SearchPrices,
    val attributes: SearchAttributes,
    val images: List<SearchImage>,
    val badges: List<SearchBadge>,
    val imageUrls: List<SearchImageUrl>?,
    val variantCount: String?,
    val reviewAverage: Double?,
    val reviewCount: Int?,
    val analytics: SearchAnalytics,
    val variants: Variants?,
    val bannerTexts: List<String>?,
    val isActive: Boolean
)
