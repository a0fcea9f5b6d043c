/*
 * Holds one brand story: its date window, sort order, title, description, image and link.
 */
package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class BrandStory(val id: String,
                      val startDate: String,
                      val endDate: String,
                      val order: Long,
                      val active: Boolean,
                      val title: String,
                      val description: String,
                      val imageUrl: String,
                      val url: String) {

    /**
     * Decided from startDate and endDate alone; the active property is not read here.
     */
    fun isActive(): Boolean = DateRangeUtils.isWithinDateRange(startDate, endDate)
}
