/*
 * Lists unselected items; couponCode and releaseUsages default to null when omitted.
 */
package com.selvovo.android.core.client.models

data class UnselectItemsBody(
    val unselectedItems: List<String>,
    val couponCode: String? = null,
    val releaseUsages: List<ReleaseUsage>? = null,
)
