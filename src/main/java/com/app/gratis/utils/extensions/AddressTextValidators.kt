/*
 * Two string checks for address fields. One rejects characters other than letters, digits,
 * whitespace and a short punctuation list; the other requires a letter and a leading letter or
 * digit.
 */
package com.app.gratis.utils.extensions

/** Checks of an address form's texts (address name, address detail). */

/** Punctuation an address text may hold besides letters, digits and spaces. */
private const val ADDRESS_PUNCTUATION = "'.-:/,"

/**
 * Holds a character an address may not: anything but letters, digits, spaces and the
 * punctuation ' . - : / , (e.g. "!", "@", "#", an emoji).
 */
fun String.filteredSpecialCharacter(): Boolean =
    any { !it.isLetterOrDigit() && !it.isWhitespace() && it !in ADDRESS_PUNCTUATION }

/** An address text that reads as one: it holds a letter and does not start with punctuation. */
fun String.isNormalAdressText(): Boolean {
    val text = trim()
    // A blank text has no letter, so first() is never called on an empty string.
    return text.any { it.isLetter() } && (text.first().isLetterOrDigit())
}
