/*
 * Models a content block whose isActive result depends only on its start and end date strings, not
 * on the active field.
 */
package com.selvovo.android.core.client.models

import utils.DateRangeUtils

data class ContentBlock(
    val buttonText: String?,
    val buttonUrl: String?,
    val endDate: String,
    val startDate: String,
    val imageUrl: String,
    val mobileImageUrl: String,
    val active: Boolean,
    val order: Long,
    val description: String,
    val title: String?
) {
    val isActive: Boolean
        get() {
            return DateRangeUtils.isWithinDateRange(startDate, endDate)
        }
}
