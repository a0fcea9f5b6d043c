/*
 * Packs several behaviours into one two-argument function object chosen by an integer mode. Modes
 * 0 to 4 cast the first argument to a Composer, pass it with the stored items to a
 * section-rendering call and return Unit, ignoring the second argument. Every other mode treats
 * the items as delimiter strings and searches a character sequence for the earliest one at or
 * after a start index.
 */
package app.actions3

import androidx.compose.runtime.Composer
import banners.BannerSections
import cards.CardSections
import chips.ChipSections
import app.cloud.a0_2
import listing.ListSections

/**
 * Two-argument callback shared by several modes: modes 0 to 4 render [items] with the given [Composer],
 * mode 5 finds the first of the delimiter strings in [items] at or after a start index in a [CharSequence].
 */
class DelimitedRangeSearch private constructor(
    val mode: Int,
    val items: List<*>,
) : (Any?, Any?) -> Any? {

    constructor(changed: Int, mode: Int, items: List<*>) : this(mode, items)

    /**
     * Builds the search variant: mode 5 falls through to the else branch of invoke.
     */
    constructor(items: List<*>) : this(5, items)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> ListSections.ItemList(items, p1 as Composer, a0_2.G(7))
            1 -> BannerSections.BannerList(items, p1 as Composer, a0_2.G(1))
            2 -> CardSections.CardList(items, p1 as Composer, a0_2.G(7))
            3 -> ChipSections.ChipList(items, p1 as Composer, a0_2.G(1))
            4 -> ListSections.ItemStrip(items, p1 as Composer, a0_2.G(1))
            else -> {
                val sequence = p1 as CharSequence
                val fromIndex = p2 as Int
                val delimiters = items
                val found: Pair<Int, String>?
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single() as String
                    val idx = sequence.indexOf(delimiter, fromIndex, false)
                    found = if (idx >= 0) Pair(idx, delimiter) else null
                } else {
                    // The range includes sequence.length, but regionMatches fails whenever a
                    // non-empty delimiter would run past the end.
                    val indices = IntRange(fromIndex.coerceAtLeast(0), sequence.length)
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (i in indices) {
                            // Delimiters are tried in list order at each position, so the earliest
                            // position wins and, at one position, the earlier listed delimiter
                            // wins: in "a,b;c" from index 2 with [",", ";"], index 3 matches ";"
                            // and invoke returns Pair(3, 1).
                            val delimiter = delimiters.firstOrNull {
                                (it as String).regionMatches(0, sequence, i, it.length, false)
                            } as String?
                            if (delimiter != null) {
                                match = Pair(i, delimiter)
                                break
                            }
                        }
                    } else {
                        for (i in indices) {
                            val delimiter = delimiters.firstOrNull {
                                (it as String).regionMatches(0, sequence, i, it.length, false)
                            } as String?
                            if (delimiter != null) {
                                match = Pair(i, delimiter)
                                break
                            }
                        }
                    }
                    found = match
                }
                // Start index of the match paired with the length of the matched delimiter.
                return found?.let { Pair(it.first, it.second.length) }
            }
        }
        return Unit
    }
}
