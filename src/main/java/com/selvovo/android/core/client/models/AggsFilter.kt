/*
 * Mirrors the fields of Aggregation without totalCount, and its values list may hold elements of
 * any type, null included.
 */
package com.selvovo.android.core.client.models

data class AggsFilter(
    val fieldName: String,
    val filterId: String,
    val filterType: String,
    val label: String,
    val order: Long,
    val values: List<Any?>,
    val visibility: Boolean
)
