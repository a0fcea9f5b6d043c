/*
 * Pairs an image identifier with the name of its file.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Image(
    val id: String,
    val fileName: String
)
