/*
 * Holds one review with a Double rating and per-category rating entries, all non-null.
 */
package com.selvovo.android.core.client.models

/**
 * Date and status stay plain strings; nothing here parses or checks them.
 */
data class Review(
    val reviewId: String,
    val rating: Double,
    val recommendationType: String,
    val comment: String,
    val reviewerName: String,
    val reviewCategoryOptionRatingList: List<ReviewCategoryOptionRatingList>,
    val reviewDate: String,
    val reviewStatus: String,
)
