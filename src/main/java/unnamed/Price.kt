/*
 * Six price figures held as whole-number Long values; no units are fixed here.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Price(
    val normalPrice: Long,
    val discountedPrice: Long,
    val interest: Long,
    val gratisCardPrice: Long,
    val priceAfterPromotions: Long,
    val displayPrice: Long
)
