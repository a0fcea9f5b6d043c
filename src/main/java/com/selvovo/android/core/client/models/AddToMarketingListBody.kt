/*
 * Wraps a single campaign code string as one value.
 */
package com.selvovo.android.core.client.models

data class AddToMarketingListBody(
    val campaignCode: String
)
