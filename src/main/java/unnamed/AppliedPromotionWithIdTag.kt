/*
 * Applied-promotion record that also carries a user message, a promotion type and a tag, with the
 * gift amount as both a number and text.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class AppliedPromotionWithIdTag(
    val giftAmount: Long,
    val userMessage: String,
    val promotionType: String,
    val promotionTemplateId: String,
    val giftAmountStr: String,
    val effect: String,
    val id: String,
    val tag: String
)
