/*
 * Immutable holder of review fields; star is a plain Int with no range check here.
 */
package com.selvovo.android.core.client.models

data class CreateReviewBody(
    val name: String,
    val email: String,
    val star: Int,
    val comment: String,
    val nameHide: Boolean,
    val productCode: String,
    val productName: String
)
