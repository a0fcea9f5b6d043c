/*
 * Builds a measure callback that adds fixed width and height offsets to a measured size. It clamps
 * the result with the stored constraints and lays it out through the measure scope with no
 * alignment lines.
 */
package app.compose

import ui.unit.ConstraintUtils
import kotlin.jvm.internal.Lambda

class OffsetLambda(
    @JvmField val scrollState: LayoutMeasureScope,
    @JvmField val constraints: Long,
    @JvmField val widthOffset: Int,
    @JvmField val heightOffset: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(3), Function3<Int, Int, Callback2, Any?> {

    // Every variant grows the size by the stored offsets and constrains it before laying out.
    override fun invoke(width: Int, height: Int, placement: Callback2): Any? {
        when (variant) {
            0 -> {
                // For width 100 and widthOffset 16, the value 116 is handed to constrainWidth
                // together with constraints; height is handled the same way with heightOffset.
                val paddedWidth = width + widthOffset
                val constrainedWidth = ConstraintUtils.constrainWidth(paddedWidth, constraints)
                val paddedHeight = height + heightOffset
                return scrollState.measureScope.layout(
                    constrainedWidth,
                    ConstraintUtils.constrainHeight(paddedHeight, constraints),
                    emptyMap(),
                    placement
                )
            }
        }
        return scrollState.measureScope.layout(
            ConstraintUtils.constrainWidth(width + widthOffset, constraints),
            ConstraintUtils.constrainHeight(height + heightOffset, constraints),
            emptyMap(),
            placement
        )
    }
}
