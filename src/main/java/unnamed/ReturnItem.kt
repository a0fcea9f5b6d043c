/*
 * One return item: its id, quantity, reason and consignment id.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ReturnItem(
    val id: String,
    val qty: Number,
    val reason: String,
    val consignmentId: String,
)
