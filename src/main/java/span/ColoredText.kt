/*
 * Describes one styled part for SpanBuilder. bold and withClick set options in chained calls and
 * return the same instance.
 */
package span

/** A part of styled text: its colour, size in sp and weight; null keeps the text view's own. */
class ColoredText(val text: String?, val color: Int? = null, val sizeSp: Int? = null) {
    /**
     * Writable only through bold(), and never switched back to false.
     */
    var isBold = false
        private set

    fun bold(): ColoredText {
        isBold = true
        return this
    }

    /** Makes the part clickable (see [ClickableText]); null when it is not. */
    var click: ClickableText? = null
        private set

    fun withClick(click: ClickableText): ColoredText {
        this.click = click
        return this
    }
}
