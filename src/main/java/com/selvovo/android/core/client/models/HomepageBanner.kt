package com.selvovo.android.core.client.models

import app.settings2.AppUtils

data class HomepageBanner(val id: String, val startDate : String, val endDate: String, val order: Long,
                          val active: Boolean,
                          val imageUrl : String,
                          val title : String,
                          val url: String) {

    /**
     * Only the startDate to endDate window decides this; the active field is not read.
     */
    fun isActive(): Boolean{
        return AppUtils.isNowBetween(startDate, endDate)
    }
}
