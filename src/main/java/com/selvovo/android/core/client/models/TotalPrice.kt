/*
 * Price figures held as Long values; displayPrice and gratisCardPrice are nullable, so callers
 * must handle their absence.
 */
package com.selvovo.android.core.client.models

data class TotalPrice(
    val normalPrice: Long,
    val discountedPrice: Long,
    val interest: Long,
    val priceAfterPromotions: Long,
    val displayPrice: Long?,
    val gratisCardPrice: Long?
)
