package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class BrandLandingPageBanner(
    val id: String?,
    val startDate: String,
    val endDate: String,
    val order: Long?,
    val active: Boolean,
    val imageUrl: String,
    val url: String?,
    val mobileImageUrl: String
) : BannerItem {
    /**
     * A null url becomes an empty actionUrl.
     */
    override fun getActionUrl(): String = url ?: ""
    /**
     * Always the mobile image; imageUrl goes unused here.
     */
    override fun getDisplayImageUrl(): String = mobileImageUrl

    // Derived from the start and end dates, independent of the `active` flag
    val isActive: Boolean
        get() = DateRangeUtils.isWithinDateRange(startDate, endDate)
}
