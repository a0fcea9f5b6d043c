/*
 * Records one id's removed quantity against its old quantity, with a reason.
 */
package com.selvovo.android.core.client.models

data class RemovedItem(
    val id: String,
    val removedQty: Long,
    val oldQty: Long,
    val reason: String,
)
