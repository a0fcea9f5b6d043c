/*
 * Holds a response code and message plus campaigns split into active and expired lists.
 */
package com.selvovo.android.core.client.models

data class Campaigns(
    val responseCode: String,
    val responseMessage: String,
    val activeCampaigns: List<Campaign>,
    val expiredCampaigns: List<Campaign>
)
