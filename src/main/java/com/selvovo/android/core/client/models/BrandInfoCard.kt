/*
 * Holds a brand information card's texts, links, filter and date window; several texts and flags
 * are nullable, so readers must handle their absence.
 */
package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class BrandInfoCard (

    val longDescription : String?,

    val chip : String?,

    val endDate : String,

    val startDate : String,

    val active : Boolean,

    val order : Long,

    val shortDescription : String,

    val title : String,

    val url : String?,

    val filter : String,

    val imageUrl : String,

    val name : String?,

    val id : String,

    val brandName : String?,

    val showInMyCampaigns : Boolean?

) {

    /**
     * Computed only from the two date strings through DateRangeUtils.
     */
    fun isActive(): Boolean = DateRangeUtils.isWithinDateRange(startDate, endDate)
}
