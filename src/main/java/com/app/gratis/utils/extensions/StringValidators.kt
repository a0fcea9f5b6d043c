/*
 * Character-level checks used by form validation. Each one looks only at the characters and uses
 * Kotlin's Unicode classification, so Turkish letters such as ş or İ count as letters.
 */
package com.app.gratis.utils.extensions

/** Checks of form input: names, phone numbers, passwords. */

/** Only letters (Turkish ones too) and spaces: a person's name. */
fun String.hasOnlyValidChars(): Boolean = isNotEmpty() && all { it.isLetter() || it == ' ' }

/** Starts with "ğ" or "Ğ", which no Turkish name does. */
fun String.startsWithSoftG(): Boolean = startsWith("ğ", ignoreCase = true)

/** Starts with the same character three times, e.g. "aaa…" (case does not matter). */
fun String.startsWithRepeatedChar(): Boolean =
    length >= 3 && this[0].equals(this[1], ignoreCase = true) && this[1].equals(this[2], ignoreCase = true)

/** Its digits are all the same digit, e.g. the tail "1 11 11" of a phone number. */
fun String.endsWithRepeatedDigits(): Boolean {
    val digits = filter { it.isDigit() }
    // A string with no digits gives false; otherwise "5 11 11" gives false and "1 11 11" gives
    // true.
    return digits.isNotEmpty() && digits.all { it == digits[0] }
}

fun String.hasDigit(): Boolean = any { it.isDigit() }

/**
 * Uses Unicode case, so Turkish ç or ı counts as lower case.
 */
fun String.hasLowerCase(): Boolean = any { it.isLowerCase() }

fun String.hasUpperCase(): Boolean = any { it.isUpperCase() }

/** Has a character that is neither a letter, a digit nor a space, e.g. "!" or "." */
fun String.hasSpecialCharacter(): Boolean = any { !it.isLetterOrDigit() && !it.isWhitespace() }
