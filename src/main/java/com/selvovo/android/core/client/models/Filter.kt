/*
 * Filter by optional id; the value lists default to empty, and excludedValues may also be null.
 */
package com.selvovo.android.core.client.models

data class Filter(
    val filterId: String? = null,
    val filterValues: List<String> = ArrayList(),
    val excludedValues: List<Any>? = listOf()
)
