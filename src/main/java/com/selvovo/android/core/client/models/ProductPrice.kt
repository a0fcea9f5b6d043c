/*
 * Holds a product's normal, discounted and promotion prices as Long amounts in one
 * java.util.Currency, each paired with its label string.
 */
package com.selvovo.android.core.client.models

import java.util.Currency

/**
 * Only discountedText and promotionLabel are nullable; every other field is required.
 */
data class ProductPrice(
    val currency: Currency,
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
