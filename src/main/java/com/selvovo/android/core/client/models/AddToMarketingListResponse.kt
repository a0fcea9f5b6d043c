/*
 * Wraps a single success flag as one value.
 */
package com.selvovo.android.core.client.models

data class AddToMarketingListResponse(
    val success: Boolean
)
