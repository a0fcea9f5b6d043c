/*
 * Pairs a success flag with a required payload of the Data type.
 */
package com.selvovo.android.core.client.models

data class ProductReviews (
    val success: Boolean,
    val data: Data
)
