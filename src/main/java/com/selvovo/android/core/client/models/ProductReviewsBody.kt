/*
 * Request body carrying page size, page index and an allReviews flag.
 */
package com.selvovo.android.core.client.models

data class ProductReviewsBody(
    val pageSize: Int,
    val pageIndex: Int,
    val allReviews: Boolean
)
