/*
 * Describes one aggregated field by its label, order, visibility, Value list and an optional
 * totalCount.
 */
package com.selvovo.android.core.client.models

data class Aggregation(
    val fieldName: String,
    val filterId: String,
    val filterType: String,
    val label: String,
    val order: Long,
    val values: List<Value>,
    val visibility: Boolean,
    val totalCount: Long?
)
