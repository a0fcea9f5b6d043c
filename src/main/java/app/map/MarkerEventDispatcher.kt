/*
 * Routes the map's marker events to the MarkerCallbacks nodes in the adapter's items, in list
 * order. B handles clicks and returns true at the first handler that returns true, otherwise
 * false. b and j do the same for info-window clicks and long clicks but return nothing. Nodes of
 * other types and null handlers are skipped.
 */
package app.map

class MarkerEventDispatcher(
    val owner: MapNodeAdapter,
) : ae.e_2, ae.c_2, ae.d_2 {
    override fun B(marker: ce.h): Boolean {
        val list = owner.items
        val size = list.size
        var i = 0
        while (i < size) {
            val node = list[i]
            i++
            if (node is MarkerCallbacks) {
                // Only a result of exactly true consumes the click. Any other value, including a
                // non-Boolean, lets later nodes try.
                val value = node.onClickState.value as ((ce.h) -> Any?)?
                if (value != null && value.invoke(marker) == true) {
                    return true
                }
            }
        }
        return false
    }

    override fun b(marker: ce.h) {
        val list = owner.items
        val size = list.size
        var i = 0
        while (i < size) {
            val node = list[i]
            i++
            if (node !is MarkerCallbacks) {
                continue
            }
            // Stops at the first handler that returns true, so later nodes do not see this
            // info-window click.
            val value = node.onInfoWindowClickState.value as ((ce.h) -> Any?)?
            if (value != null && value.invoke(marker) == true) {
                break
            }
        }
    }

    override fun j(marker: ce.h) {
        val list = owner.items
        val size = list.size
        var i = 0
        while (i < size) {
            val node = list[i]
            i++
            if (node !is MarkerCallbacks) {
                continue
            }
            // Same rule for long clicks: the first handler returning true ends the walk.
            val value = node.onInfoWindowLongClickState.value as ((ce.h) -> Any?)?
            if (value != null && value.invoke(marker) == true) {
                break
            }
        }
    }
}
