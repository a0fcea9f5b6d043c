/*
 * Shares a width and height between two uses: one handler stores a layout's measured size in float
 * states, and another reads them back as a rounded pixel offset, so the measuring call must run
 * first for the offset to be current.
 */
package app.ui.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// kind 0 records the measured size; any other kind turns the stored size into an offset.
class OffsetLayoutHandler(
    private val widthState: MutableFloatState,
    private val heightState: MutableFloatState,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                val layout = p1 as LayoutCoordinates
                widthState.floatValue = layout.size.width.toFloat()
                heightState.floatValue = layout.size.height.toFloat()
                Unit
            }

            else -> {
                // roundToInt rounds to the nearest integer, so a stored width of 12.6 becomes an x
                // offset of 13.
                IntOffset(
                    widthState.floatValue.roundToInt(),
                    heightState.floatValue.roundToInt(),
                )
            }
        }
}
