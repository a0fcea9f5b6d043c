/*
 * Wraps one string field; @Keep shields the class from shrinking and renaming.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class SalesContract(
    val mesafelisatis: String
)
