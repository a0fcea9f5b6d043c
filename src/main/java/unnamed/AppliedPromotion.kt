/*
 * Immutable record of one applied promotion, which @Keep protects from shrinker renaming.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class AppliedPromotion(
    val giftAmount: Long,
    val description: String,
    val id: String,
    val promotionTemplateId: String,
    val giftAmountStr: String,
    val effect: String
)
