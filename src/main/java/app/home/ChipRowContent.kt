/*
 * Fills the receiver p1, cast to m1.h, with a row of selection chips chosen by kind. Most kinds
 * first hand a header FilterChipItem, wrapped by l2.c_2, to m1.h.L. They then pass M the item
 * count, an optional key factory, a content-type lambda and a FilterChipListItem bound to the same
 * list and selection. The header and item kinds do not follow the outer kind: outer 2 uses header
 * 3 and items 3, outer 3 has no header and uses items 4, and any other value uses header 4 and
 * items 5.
 */
package app.home

import app.delivery.NavigationCallbacks
import app.list.ListItemKeys
import app.textinput.TextInputCallbacks
import app.ui.compose.ListIndexLambda
import app.cloud.e1_2

class ChipRowContent(val items: List<*>?, val selection: e1_2<*>, val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val lazyListScope = p1 as m1.h
                m1.h.L(lazyListScope, l2.c_2(403980797, FilterChipItem(selection, 0), true))
                // Kinds 0, 1 and 3 throw NullPointerException when items is null. Kind 2 and the
                // fallback branch skip the items in that case and add only their header.
                val list = items!!
                val size = list.size
                // Kinds 0 and 1 pass null as the key factory, so only kinds 2 and above supply
                // keys to M.
                val contentType = ListIndexLambda(2, list)
                val itemContent = FilterChipListItem(list, selection, 0)
                lazyListScope.M(size, null, contentType, l2.c_2(-632812321, itemContent, true))
            }
            1 -> {
                val lazyListScope2 = p1 as m1.h
                m1.h.L(lazyListScope2, l2.c_2(-1953619747, FilterChipItem(selection, 1), true))
                val list2 = items!!
                val size2 = list2.size
                val contentType2 = ListIndexLambda(3, list2)
                val itemContent2 = FilterChipListItem(list2, selection, 1)
                lazyListScope2.M(size2, null, contentType2, l2.c_2(-632812321, itemContent2, true))
            }
            2 -> {
                val lazyListScope3 = p1 as m1.h
                m1.h.L(lazyListScope3, l2.c_2(-1003113776, FilterChipItem(selection, 3), true))
                val list3 = items
                if (list3 != null) {
                    // The key factory combines a NavigationCallbacks selector with the list, and
                    // it is built only after the list is known to be non-null.
                    val keySource3 = NavigationCallbacks(12)
                    val size3 = list3.size
                    val keyFactory3 = TextInputCallbacks(1, keySource3, list3)
                    val contentType3 = ListIndexLambda(28, list3)
                    val itemContent3 = FilterChipListItem(list3, selection, 3)
                    lazyListScope3.M(size3, keyFactory3, contentType3, l2.c_2(-632812321, itemContent3, true))
                }
            }
            3 -> {
                val lazyListScope4 = p1 as m1.h
                // This branch never calls m1.h.L, so no FilterChipItem header is added before the
                // items.
                val keySource4 = NavigationCallbacks(22)
                val list4 = items!!
                val size4 = list4.size
                val keyFactory4 = TextInputCallbacks(2, keySource4, list4)
                val contentType4 = ListItemKeys(0, list4)
                val itemContent4 = FilterChipListItem(list4, selection, 4)
                lazyListScope4.M(size4, keyFactory4, contentType4, l2.c_2(-632812321, itemContent4, true))
            }
            else -> {
                val lazyListScope5 = p1 as m1.h
                m1.h.L(lazyListScope5, l2.c_2(-1466339984, FilterChipItem(selection, 4), true))
                val list5 = items
                if (list5 != null) {
                    val keySource5 = NavigationCallbacks(29)
                    val size5 = list5.size
                    val keyFactory5 = TextInputCallbacks(9, keySource5, list5)
                    val contentType5 = ListItemKeys(1, list5)
                    val itemContent5 = FilterChipListItem(list5, selection, 5)
                    lazyListScope5.M(size5, keyFactory5, contentType5, l2.c_2(-632812321, itemContent5, true))
                }
            }
        }
        return Unit
    }
}
