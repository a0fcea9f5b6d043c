/*
 * Cart update payload; advanced defaults to false, couponCode and releaseUsages to null.
 */
package com.selvovo.android.core.client.models

data class UpdateCartBody(
    val items: List<UpdateCartItem>,
    val advanced: Boolean = false,
    val couponCode: String? = null,
    val releaseUsages: List<ReleaseUsage>? = null,
)
