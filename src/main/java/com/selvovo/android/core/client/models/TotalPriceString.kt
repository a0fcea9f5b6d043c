/*
 * Carries a cart total as six price figures, each kept as a String.
 */
package com.selvovo.android.core.client.models

data class TotalPriceString(
    val normalPrice: String,
    val discountedPrice: String,
    val interest: String,
    val priceAfterPromotions: String,
    val displayPrice: String,
    val gratisCardPrice: String,
)
