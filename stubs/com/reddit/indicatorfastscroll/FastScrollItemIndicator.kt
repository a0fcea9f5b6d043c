// Stand-in for com.reddit:indicator-fast-scroll (not served by Maven Central): the indicator of a
// list position.
package com.reddit.indicatorfastscroll

/** What the fast scroller shows for a list position; positions with equal indicators share one entry. */
sealed class FastScrollItemIndicator {
    /**
     * Only Text exists here; the library also has an Icon indicator.
     */
    data class Text(val text: String) : FastScrollItemIndicator()
}
