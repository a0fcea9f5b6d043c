/*
 * Collects text parts into one SpannableStringBuilder. Plain parts are appended as they are.
 * Coloured parts get colour, size, bold and click spans over exactly their own range.
 */
package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface

/** Builds styled text from plain and coloured parts, in the order they are appended. */
class SpanBuilder {
    private val text = SpannableStringBuilder()

    fun append(part: String?): SpanBuilder {
        text.append(part ?: "")
        return this
    }

    fun appendColored(part: ColoredText): SpanBuilder {
        // For example, append("Total ") then appendColored(ColoredText("12 TL", red)) covers 6
        // until 11. EXCLUSIVE_EXCLUSIVE keeps later appends outside that range. A null part text
        // adds nothing and leaves zero-length spans.
        val start = text.length
        text.append(part.text ?: "")
        val end = text.length
        part.color?.let { text.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        part.sizeSp?.let { text.setSpan(AbsoluteSizeSpan(it, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (part.isBold) text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        part.click?.let { click ->
            text.setSpan(click.span(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A ClickableSpan only gets taps once its TextView uses LinkMovementMethod. A null
            // view leaves that to the caller.
            click.view?.movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    /** Other name of [appendColored]. */
    fun append(part: ColoredText): SpanBuilder = appendColored(part)

    /**
     * Returns the live builder, not a copy, so appending after build changes text already handed
     * out.
     */
    fun build(): SpannableStringBuilder = text
}
