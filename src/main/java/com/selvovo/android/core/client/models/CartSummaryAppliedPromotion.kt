/*
 * Holds one promotion applied to a cart item, with the gift amount as a number and a display
 * string.
 */
package com.selvovo.android.core.client.models

data class CartSummaryAppliedPromotion(
    val id: String,
    val giftAmount: Long,
    val giftAmountStr: String,
    val promotionTemplateId: String,
    val effect: Effect,
    val description: String?,
    val userMessage: String,
    val promotionType: String,
    val tag: String
)
