/*
 * Holds the price fields of one item, each kept as a String.
 */
package com.selvovo.android.core.client.models

data class PriceString(
    val normalPrice: String,
    val discountedPrice: String,
    val interest: String,
    val gratisCardPrice: String,
    val priceAfterPromotions: String,
    val displayPrice: String
)
