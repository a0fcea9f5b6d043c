/*
 * Rewrites the field's whole text on every edit. It collects the digits, drops the mask's own
 * leading 0, fills up to ten digits into MASK and places the cursor after the last digit.
 */
package com.app.gratis.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Input mask of a Turkish mobile number: whatever is typed is shown as "0 (5__) ___ __ __" with
 * the digits filled in, so an incomplete number still shows "_" (the forms check for it). The
 * cursor stays after the last digit, so deleting removes digits.
 */
class PhoneNumberTextWatcher(private val editText: EditText?) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // formatting is true while replace runs, because replace calls this method again; the
        // nested call returns at once.
        if (formatting || s == null) return
        var digits = s.filter { it.isDigit() }.toString()
        // The mask starts with the trunk prefix 0; a typed 0 is that prefix.
        if (digits.startsWith("0")) digits = digits.substring(1)
        // An emptied field, or the bare mask left after deleting every digit, stays empty.
        val text = if (digits.isEmpty()) "" else mask(digits.take(10))
        // If the text is already in masked form, no replace runs and no further callback follows.
        if (text == s.toString()) return
        formatting = true
        s.replace(0, s.length, text)
        formatting = false
        // For example, "0 (532) 1__ __ __" puts the cursor right after the 1; an empty text gives
        // 0.
        val lastDigit = text.indexOfLast { it.isDigit() } + 1
        // The cursor moves only while s is still the EditText's own text, so a stale Editable
        // cannot move it.
        editText?.takeIf { it.text === s }?.setSelection(lastDigit.coerceAtMost(s.length))
    }

    private fun mask(digits: String): String {
        val out = StringBuilder()
        var next = 0
        for (c in MASK) {
            // Each # takes the next digit, or an underscore once the digits run out; all other
            // characters are copied as they are.
            out.append(if (c == '#') digits.getOrNull(next++) ?: '_' else c)
        }
        return out.toString()
    }

    private companion object {
        const val MASK = "0 (###) ### ## ##"
    }
}
