/*
 * Holds one currency string with normal, discounted and promotion prices as Long amounts, each
 * beside a label string.
 */
package com.selvovo.android.core.client.models

/**
 * Only discountedText and promotionLabel may be null.
 */
data class SearchPrices(
    val currency: String,
    val discountRate: Long,
    val discountRateLabel: String,
    val discountedPrice: Long,
    val discountedText: String?,
    val discountedPriceLabel: String,
    val normalPrice: Long,
    val normalPriceLabel: String,
    val promotionPrice: Long,
    val promotionPriceLabel: String,
    val promotionLabel: String?
)
