/*
 * One home-page campaign with its date window.
 */
package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class HomePageCampaign(
    val id: String,
    val startDate: String,
    val endDate: String,
    val order: Long,
    val active: Boolean,
    val imageUrl: String,
    val title: String,
    val filter: String,
    val chip: String?,
    val shortDescription: String,
    val longDescription: String?,
    val url: String
) {
    /**
     * Recomputed on every read from startDate and endDate; the stored active flag plays no part.
     */
    val isActive: Boolean get() = DateRangeUtils.isWithinDateRange(startDate, endDate)
}
