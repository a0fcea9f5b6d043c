/*
 * Immutable data holder for one campaign record, with value equality, copy and toString from the
 * data class.
 */
package com.selvovo.android.core.client.models

/**
 * startDate and productUrl may be null; isGratisSpecialCampaign is nullable but defaults to false
 * when omitted.
 */
data class Campaign(
    val campaignCode: String,
    val description: String,
    val endDate: String,
    val startDate: String?,
    val name: String,
    val imageUrl: String,
    val productUrl: String?,
    val campaignParticipationMethod: String,
    val isOptInPreviously: Boolean,
    val isActive: Boolean,
    val longDescription: String,
    val isGratisSpecialCampaign: Boolean? = false
)
