/*
 * Immutable record of a returned item: its id, quantity and free-text reason.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ConsignmentReturnItem(
    val id: String,
    val qty: Long,
    val reason: String
)
