/*
 * Pairs a file's URL with the name of that file.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ImageUrl(
    val fileUrl: String,
    val fileName: String
)
