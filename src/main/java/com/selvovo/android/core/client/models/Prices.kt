/*
 * Stores amounts and the discount rate as Long, each with a matching label string; only currency
 * may be null.
 */
package com.selvovo.android.core.client.models

data class Prices(
    val normalPrice: Long,
    val discountRate: Long,
    val normalPriceLabel: String,
    val discountedPriceLabel: String,
    val discountedPrice: Long,
    val discountRateLabel: String,
    val currency: String?
)
