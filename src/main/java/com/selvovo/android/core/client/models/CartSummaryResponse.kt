/*
 * Every field is nullable and defaults to null, so callers must check each one; coupon and
 * promotion errors come back as plain strings.
 */
package com.selvovo.android.core.client.models

data class CartSummaryResponse(
    val failedItems: List<FailedItem>? = null,
    val removedItems: List<Any>? = null,
    val cartSummary: CartSummary? = null,
    val promotionTime: String? = null,
    val couponError: String? = null,
    val promotionError: String? = null
)
