/*
 * Bundles two Long amounts, a message and a status string, all read-only.
 */
package com.selvovo.android.core.client.models

data class SpendablePoint(
    val discountAmount: Long,
    val message: String,
    val pointAmount: Long,
    val spendableStatus: String
)
