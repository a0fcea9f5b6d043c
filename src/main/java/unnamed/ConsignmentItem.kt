/*
 * Immutable per-item record: an id plus qty, returnedQty and cancelledQty as Longs.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ConsignmentItem(
    val id: String,
    val qty: Long,
    val returnedQty: Long,
    val cancelledQty: Long
)
