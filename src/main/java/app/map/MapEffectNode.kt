/*
 * Runs a stored two-argument function against the map. It passes the argument on attach and null
 * on removal or clear.
 */
package app.map

class MapEffectNode(
    val map: ae.g_2,
    function: (Any?, Any?) -> Any?,
    val argument: Any?,
) : MapNode {
    val function: kotlin.jvm.internal.j_2<*> = function as kotlin.jvm.internal.j_2<*>

    override fun onRemoved() {
        (function as (Any?, Any?) -> Any?).invoke(map, null)
    }

    override fun onCleared() {
        (function as (Any?, Any?) -> Any?).invoke(map, null)
    }

    override fun onAttached() {
        (function as (Any?, Any?) -> Any?).invoke(map, argument)
    }
}
