/*
 * Bundles two functions chosen by kind. Kind 0 ignores its arguments and returns a span of 1.
 */
package app.grid

import app.spans.Spans
import kotlin.jvm.internal.Lambda

class SizeLambda(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> ItemSpan(Spans.of(1))
            else -> {
                val state = p2 as WorkUnit
                // The order, index then offset, matches what RangeConverter.stateRestorer passes
                // to the WorkUnit constructor.
                listOf(state.scrollPosition.index.intValue, state.scrollPosition.offset.intValue)
            }
        }
    }

    companion object {
        @JvmField
        val defaultSpan = SizeLambda(2, 0)

        @JvmField
        val stateSaver = SizeLambda(2, 1)
    }
}
