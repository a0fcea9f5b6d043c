/*
 * Bundles three small functions in one class, chosen by kind: one returns Unit, one rebuilds a
 * WorkUnit from a list, and one returns an empty list. Any other kind returns null.
 */
package app.grid

import kotlin.jvm.internal.Lambda

class RangeConverter(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                // Needs at least two Number elements; a shorter list or other element types throw.
                val list = p0 as List<*>
                WorkUnit((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            2 -> emptyList<Any>()
            else -> null
        }
    }

    companion object {
        @JvmField
        val placeNothing = RangeConverter(1, 0)

        @JvmField
        val stateRestorer = RangeConverter(1, 1)

        @JvmField
        val emptyListFactory = RangeConverter(1, 2)
    }
}
