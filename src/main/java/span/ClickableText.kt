/*
 * Carries a tap handler for one styled part. SpanBuilder asks it for a ClickableSpan when the part
 * is appended.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * The click of a [ColoredText] part shown in [view]: [onClick] runs when the part is tapped. The
 * part keeps its own colour; [showUnderline] underlines it like a link.
 */
class ClickableText(val view: TextView?, private val onClick: (View) -> Unit) {
    private var underline = false

    fun showUnderline(): ClickableText {
        underline = true
        return this
    }

    /**
     * Each call creates a new span. The underline flag is read at draw time, so showUnderline
     * takes effect even after the span exists.
     */
    internal fun span(): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick.invoke(widget)

        override fun updateDrawState(paint: TextPaint) {
            // super is not called, so the link colour is not applied and the part keeps the colour
            // of its ForegroundColorSpan.
            paint.isUnderlineText = underline
        }
    }
}
