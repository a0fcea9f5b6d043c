/*
 * Holds the id, identity and name of whoever updated something.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class UpdatedBy(
    val id: String,
    val identity: String,
    val name: String,
)
