/*
 * Converts date strings between patterns and moves phone numbers between the service's ten-digit
 * form and the masked display form. Date input that does not parse comes back unchanged, and the
 * phone helpers pass null through.
 */
package com.app.gratis.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Reformats the service's date strings for display. */
object DateConverter {

    /**
     * Both parsing and formatting use the Turkish locale, so month and day names in a pattern such
     * as MMMM are read and written in Turkish.
     */
    private val turkish = Locale("tr", "TR")

    /**
     * Reads date in the pattern from and writes it in the pattern to (Turkish month names). A null
     * date gives null; a date that does not match from is returned unchanged.
     */
    @JvmStatic
    fun convert(date: String?, from: String, to: String): String? {
        date ?: return null
        return try {
            // A new formatter is built on each call because SimpleDateFormat keeps mutable parse
            // state and is not thread-safe. Its parse reads from the start of the text and may
            // stop early, so text after a matching prefix is ignored.
            val parsed = SimpleDateFormat(from, turkish).parse(date) ?: return date
            SimpleDateFormat(to, turkish).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /** A service date (yyyy-MM-dd) as dd.MM.yyyy; any other text is returned unchanged. */
    @JvmStatic
    fun convert(date: String?): String? = convert(date, "yyyy-MM-dd", "dd.MM.yyyy")

    /** Other name of [convert]. */
    @JvmStatic
    fun convertDate(date: String?, from: String, to: String): String? = convert(date, from, to)

    /** Other name of [convert]. */
    @JvmStatic
    fun formatDate(date: String, from: String, to: String): String? = convert(date, from, to)

    /**
     * A phone number as the service takes it: its digits without the trunk prefix 0, e.g.
     * "0 (532) 123 45 67" gives "5321234567". Null gives null.
     */
    @JvmStatic
    fun formatPhone(phone: String?): String? = phone?.filter { it.isDigit() }?.removePrefix("0")

    /** A service phone number ("5321234567") as the forms show it: "0 (532) 123 45 67". */
    @JvmStatic
    fun format(phone: String?): String? {
        val digits = formatPhone(phone) ?: return null
        // Anything that is not exactly ten digits after stripping comes back as typed, e.g. a
        // partial "0532 12". removePrefix drops only one leading 0.
        if (digits.length != 10) return phone
        return "0 (${digits.substring(0, 3)}) ${digits.substring(3, 6)} ${digits.substring(6, 8)} ${digits.substring(8)}"
    }
}
