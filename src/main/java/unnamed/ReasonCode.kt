/*
 * Pairs one reason code string with its readable meaning text.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ReasonCode(
    val code: String,
    val meaning: String
)
