/*
 * Wraps a GetProduct with its variants, share link, review average and review count.
 */
package com.selvovo.android.core.client.models

data class BarcodeProduct(
    val product: GetProduct,
    val itemType: String,
    val variants: List<Variant>,
    val shareLink: String,
    val reviewAverage: Double,
    val reviewCount: Long
)
