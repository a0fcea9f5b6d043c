/*
 * Describes one cart line with quantity, selection flag and product, prices as values and as
 * display strings, and the promotions applied to it.
 */
package com.selvovo.android.core.client.models

data class CartSummaryItem(
    val qty: Int,
    val price: Price,
    val selected: Boolean,
    val totalPrice: TotalPrice,
    val priceStr: PriceString,
    val totalPriceStr: TotalPriceString,
    val id: String,
    val itemType: String,
    val product: Product,
    val appliedPromotions: List<CartSummaryAppliedPromotion>,
    val addedAt: Long
)
