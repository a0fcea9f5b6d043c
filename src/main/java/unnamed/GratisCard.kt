/*
 * Pairs a card number with a flag saying whether that card is active.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class GratisCard(
    val cardNumber: String,
    val active: Boolean,
)
