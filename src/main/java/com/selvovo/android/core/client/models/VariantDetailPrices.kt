/*
 * Immutable price record holding raw Long amounts alongside ready-made label strings; nothing here
 * derives one from the other.
 */
package com.selvovo.android.core.client.models

data class VariantDetailPrices (
    val discountRate: Long,

    val normalPriceLabel: String,

    val discountedPriceLabel: String,

    val discountRateLabel: String,

    val discountedPrice: Long,

    val normalPrice: Long,

    val currency: String,

    val gratisCardPrice: Long
)
