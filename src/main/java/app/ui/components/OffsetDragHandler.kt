/*
 * Moves a stored Dp offset by each drag delta and keeps the result within a range given in dp.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class OffsetDragHandler(
    private val density: Density,
    private val minOffset: Float,
    private val maxOffset: Float,
    private val offsetState: MutableState<Dp>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Float,
    ) {
        change.consume()
        // dragAmount arrives in pixels and is converted through density; for example, at density 2
        // a 10 px drag adds 5.dp, and the sum is then clamped to minOffset..maxOffset dp.
        offsetState.value =
            (offsetState.value + with(density) { dragAmount.toDp() }).coerceIn(
                minOffset.dp,
                maxOffset.dp,
            )
    }
}
