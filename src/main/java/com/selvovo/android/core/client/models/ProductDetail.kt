/*
 * Bundles one product with its variants, a share link and a review summary.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if GetProduct and Variant are serializable as
 * well.
 */
data class ProductDetail(
    val product: GetProduct,
    val itemType: String,
    val variants: List<Variant>,
    val shareLink: String,
    val reviewAverage: Double,
    val reviewCount: Int,
    val lastComment: String,
    val lastCommentator: String
) : Serializable
