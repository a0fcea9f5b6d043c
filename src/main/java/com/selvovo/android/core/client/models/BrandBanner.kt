/*
 * Holds a brand banner's content, ordering and date window as plain values.
 */
package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class BrandBanner (

    val id : String,

    val startDate : String,

    val endDate : String,

    val order : Long,

    val active : Boolean,

    val imageUrl : String,

    val upperTitle : String,

    val lowerTitle : String,

    val description : String,

    val url : String

) {

    /**
     * The result comes only from startDate and endDate through DateRangeUtils, not from the active
     * property.
     */
    fun isActive(): Boolean = DateRangeUtils.isWithinDateRange(startDate, endDate)
}
