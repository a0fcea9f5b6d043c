/*
 * Holds a returnCode and a message, both plain strings.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class RioResponseCancelOrder(
    val returnCode: String,
    val message: String
)
