/*
 * Provides one Comparator over Any whose ordering is chosen by kind. Each branch casts both
 * arguments to one fixed type and compares its fields. A collection sorted with it must hold only
 * the type that matches its kind, or the cast throws ClassCastException.
 */
package app.core3

import crashdata.CrashLogRecord
import items.TimedItem
import priority.Priority
import ranking.RankedEntry
import versioning.VersionedKey

/**
 * kind values 0 to 5 each select a branch, and any other value falls through to the Priority
 * comparison.
 */
class SortOrderComparator(val  kind :Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when(kind) {
            0-> {
                val a= o1 as CrashLogRecord
                val b= o2 as CrashLogRecord
                // Newest first; an entry without a timestamp sorts before the others
                a.timestamp?.let { a0 -> b.timestamp?.compareTo(a0) ?: 1 }?: if (b.timestamp == null) 0 else -1
            }
            1 -> {
                val a= o1 as TimedItem
                val b= o2 as TimedItem
                // This uses the same ordering as kind 0, with missing timestamps first and then
                // newest first, applied to TimedItem.
                a.timestamp?.let{a0->b.timestamp?.compareTo(a0) ?: 1}?: if (b.timestamp == null) 0 else -1
            }
            2 ->run{
                val a= o1 as VersionedKey
                val b= o2 as VersionedKey
                // Sorts ascending by version, and ties are broken by position; kind 3 uses the
                // same two keys in the opposite order.
                val d= a.version.compareTo(b.version)
                if(d != 0)
                {
                    d
                }
                else
                {
                    a.position.compareTo(b.position)
                }
            }
            4 -> {
                val a= o1 as Long
                val b= o2 as Long
                // The arguments are swapped so larger values come first, e.g. 7 sorts before 3.
                b.compareTo(a)
            }
            5-> {
                val a= o1 as RankedEntry
                val b= o2 as RankedEntry
                // Sorts ascending by rank value, and only equal ranks fall back to comparing
                // labels.
                var result=a.rank.value.compareTo(b.rank.value)
                if(result==0)
                {
                    a.label.compareTo(b.label)
                }
                else
                {
                    result
                }
            }
            3 ->run{
                val a= o1 as VersionedKey
                val b= o2 as VersionedKey
                val d= a.position.compareTo(b.position)
                if(d != 0)
                {
                    d
                }
                else
                {
                    a.version.compareTo(b.version)
                }
            }
            else-> {
           // Any kind outside 0 to 5, including negative values, lands here and sorts by ascending
           // level.
           val a=o1 as Priority
           val b=o2 as Priority
           a.level.compareTo(b.level)
            }
        }

    }

}
