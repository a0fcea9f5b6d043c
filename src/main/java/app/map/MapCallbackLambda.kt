/*
 * One zero-argument function object whose work is chosen by kind. Kind 0 builds a MarkerCallbacks
 * from six function slots. Kind 1 updates an n2.a_2 holder. Any other kind runs
 * ActionRunner.runAction. The slots are untyped and are cast on every invoke, so callers must fill
 * them with the types the chosen kind expects, or the invoke fails with a ClassCastException.
 */
package app.map

import android.content.Context
import app.ui.screens2.ActionRunner
import app.ui.screens2.ViewModelStateHolder
import app.ui.util.ActivityHolder

class MapCallbackLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val onMarkerClick = first as (Any?) -> Any?
                val onMarkerDragStart = second as (Any?) -> Any?
                val onMarkerDrag = third as (Any?) -> Any?
                val onMarkerDragEnd = fourth as (Any?) -> Any?
                val icon = fifth as (Any?) -> Any?
                val infoWindow = sixth as (Any?) -> Any?
                MarkerCallbacks(
                    onMarkerClick,
                    onMarkerDragStart,
                    onMarkerDrag,
                    onMarkerDragEnd,
                    icon,
                    infoWindow,
                )
            }

            1 -> {
                val holder = first as n2.a_2
                val state = second as n2.j_2
                val content = third as n2.e_2
                val key = fourth as String?
                val keys = sixth as Array<Any?>
                // The saved entry is registered again when the registry or the key changed.
                var shouldReset = false
                // Identity check: a different content object counts as a change even if it is
                // equal to the old one.
                if (holder.b !== content) {
                    holder.b = content
                    shouldReset = true
                }
                // The key is compared by equality, so two nulls or two equal strings leave
                // shouldReset false.
                if (holder.c != key) {
                    holder.c = key
                    shouldReset = true
                }
                holder.a = state
                holder.d = fifth
                holder.e = keys
                val entry = holder.f
                // If nothing changed, or no entry is saved, only the new state, fifth value and
                // keys are stored. Otherwise the old entry is unregistered and cleared before
                // holder.a() runs.
                if (entry != null && shouldReset) {
                    (entry as ActivityHolder).unregister()
                    holder.f = null
                    holder.a()
                }
                Unit
            }

            else -> {
                // countryCode may be null. It is passed last, after the state holder and the four
                // casted slots.
                val countryCode = first as String?
                val countryState = second as ViewModelStateHolder
                ActionRunner.runAction(
                    countryState,
                    third as q8.z_2,
                    fourth as bs.c0_2,
                    fifth as d2.x2_2<*>,
                    sixth as Context,
                    countryCode,
                )
                Unit
            }
        }
    }
}
