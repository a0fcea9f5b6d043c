/*
 * Holds six price figures, all Long, together in one immutable record.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class TotalPrice(
    val normalPrice: Long,
    val discountedPrice: Long,
    val interest: Long,
    val gratisCardPrice: Long,
    val priceAfterPromotions: Long,
    val displayPrice: Long
)
