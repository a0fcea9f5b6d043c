/*
 * Pairs a name with a Long rating in an immutable value compared by value.
 */
package com.selvovo.android.core.client.models

data class ReviewCategoryOptionRatingList(
    val name: String,
    val rating: Long
)
