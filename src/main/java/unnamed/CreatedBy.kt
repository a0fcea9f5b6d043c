/*
 * Immutable record holding three non-null strings: id, identity and name.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class CreatedBy(
    val id: String,
    val identity: String,
    val name: String
)
