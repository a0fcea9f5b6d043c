/*
 * Holds one homepage banner's image, title, link, order and date window.
 */
package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class HomepageBanner(val id: String, val startDate : String, val endDate: String, val order: Long,
                          val active: Boolean,
                          val imageUrl : String,
                          val title : String,
                          val url: String) {

    /**
     * Answers from startDate and endDate alone, via DateRangeUtils; the active flag plays no part.
     */
    fun isActive(): Boolean{
        return DateRangeUtils.isWithinDateRange(startDate, endDate)
    }
}
