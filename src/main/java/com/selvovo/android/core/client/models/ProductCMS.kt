/*
 * Holds one product's catalogue record as an immutable value, and keeps each price both as a
 * number and as display text.
 */
package com.selvovo.android.core.client.models

/**
 * Five fields (labels, groupId, priceSegment, savingOverTime and fb) are nullable and may be
 * absent, while every other field must be supplied at construction.
 */
data class ProductCMS(
    val productId: String,
    val name: String,
    val url: String,
    val image: String,
    val price: Double,
    val priceText: String,
    val oldPrice: Double,
    val oldPriceText: String,
    val specialPriceText: String,
    val category: List<String>,
    val lastUpdateTime: Long,
    val inStock: Boolean,
    val insertTime: Long,
    val publishTime: Long,
    val brand: String,
    val labels: List<String>?,
    val params: ParamsCMS,
    val language: String,
    val currency: String,
    val groupId: String?,
    val priceSegment: String?,
    val lastBoughtTime: Long,
    val savingOverTime: Long?,
    val fb: Boolean?
)
