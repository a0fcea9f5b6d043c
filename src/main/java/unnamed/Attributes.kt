/*
 * Immutable holder for a product's descriptive, category and purchase-limit attributes, kept
 * intact by @Keep.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Attributes(
    val displayName: String,
    val categories: List<String>,
    val orderLimit: Long,
    val maxInstalments: Long,
    val brand: String,
    val tags: List<String>,
    val taxCode: String
)
