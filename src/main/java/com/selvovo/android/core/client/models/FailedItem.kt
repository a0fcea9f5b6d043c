/*
 * Pairs an item id with its old quantity, the quantity removed and a reason string.
 */
package com.selvovo.android.core.client.models

data class FailedItem(
    val id: String,
    val removedQty: Long,
    val oldQty: Long,
    val reason: String
)
