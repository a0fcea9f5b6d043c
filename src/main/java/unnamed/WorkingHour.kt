/*
 * Holds one day label paired with its hours, both as text.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class WorkingHour(
    val day: String,
    val hours: String,
)
