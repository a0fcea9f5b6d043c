/*
 * Immutable page of reviews plus totals; nothing checks reviewList size against currentPageSize.
 */
package com.selvovo.android.core.client.models

data class Data(
    val totalPageCount: Long,
    val totalReviewCount: Long,
    val totalReviewPointAverage: Double,
    val currentPageIndex: Long,
    val currentPageSize: Long,
    val reviewList: List<Review>
)
