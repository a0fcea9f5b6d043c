/*
 * Holds a label with a price given both as a Long and as a string.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class MinCart(
    val priceStr: String,
    val label: String,
    val price: Long,
)
