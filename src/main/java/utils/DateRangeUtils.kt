/*
 * Tells whether the current moment falls inside a window given by two ISO offset date-time
 * strings, with both ends counted as inside.
 */
package utils

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object DateRangeUtils {
    /**
     * Whether now lies between the two dates, both ends included. The dates come in ISO offset form,
     * for example 2024-05-01T00:00:00+03:00, as the other models' dates do.
     */
    fun isWithinDateRange(startDate: String, endDate: String): Boolean {
        val now = Instant.now()
        // Converting both to Instant compares moments, so the two strings may use different
        // offsets. A string that does not parse throws DateTimeParseException.
        val start = OffsetDateTime.parse(startDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
        val end = OffsetDateTime.parse(endDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
        return !now.isBefore(start) && !now.isAfter(end)
    }
}
