/*
 * Models one campaign record whose dates are kept as strings, and derives whether it should be
 * listed from its active flag and its parsed start date.
 */
package com.selvovo.android.core.client.models

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

data class CommonCampaign(
    val id: String,
    val startDate: String,
    val endDate: String,
    val order: Long,
    val active: Boolean,
    val name: String,
    val imageUrl: String,
    val title: String,
    val filter: String,
    val longDescription: String?,
    val shortDescription: String,
    val url: String?,
    val chip: String?,
    val brandName: String?,
    val showInMyCampaigns: Boolean?
) {
    // Listed only when active and the start date has already passed in Istanbul time.
    val shouldBeListed: Boolean
        get() {
            if (active) {
                // Needs an ISO offset form such as T10:00+03:00; a string without an offset throws
                // DateTimeParseException.
                val startDate = (OffsetDateTime.parse(startDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .toInstant())
                val zonedNow = ZonedDateTime.now(ZoneId.of("Europe/Istanbul")).toInstant()
                // Both sides are Instants, so the Istanbul zone does not change the result; the
                // comparison is strict, and endDate is never checked.
                return zonedNow.isAfter(startDate)
            }
            return false
        }
}
