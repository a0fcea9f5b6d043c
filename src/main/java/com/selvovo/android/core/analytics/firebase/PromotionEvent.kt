/*
 * Immutable record of one promotion event. brandName is optional and defaults to null, and @Keep
 * preserves the class during code shrinking.
 */
package com.selvovo.android.core.analytics.firebase

import androidx.annotation.Keep

@Keep
data class PromotionEvent(
    val id: String,
    val url: String,
    val promotionName: String,
    val creativeName: String,
    val creativeSlot: CreativeSlot,
    val position: Int,
    val brandName: String? = null
)
