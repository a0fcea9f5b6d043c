/*
 * Masks the middle of a card number and groups it in fours; e.g. 16 characters keep the first 4,
 * get 8 stars and keep the last 4.
 */
package com.app.gratis.utils.extensions

/**
 * A loyalty card number as shown to its owner: in groups of four, with all but the first and last
 * four digits masked ("6123 **** **** 4567"). A text shorter than nine characters is unchanged.
 */
fun String.toDisplayText(): String {
    if (length < 9) return this
    val masked = take(4) + "*".repeat(length - 8) + takeLast(4)
    return masked.chunked(4).joinToString(" ")
}
