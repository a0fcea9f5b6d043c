package com.selvovo.android.core.client.models

/**
 * PRICE transport object
 */
data class Price(
    val normalPrice: Long,
    val discountedPrice: Long,
    val interest: Long,
    val gratisCardPrice: Long,
    val priceAfterPromotions: Long,
    val displayPrice: Long
)
