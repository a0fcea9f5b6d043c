/*
 * Installs drag detection on a pointer input scope and wires six shared float states into two
 * handlers. MapChangeLambda receives every drag event with all six states, while ActionDispatcher
 * runs once at drag end with three of them and a constant argument.
 */
package app.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dispatch3.ActionDispatcher
import app.map.MapChangeLambda

internal class PointerGestureHandler(
    private val stateA: MutableFloatState,
    private val stateB: MutableFloatState,
    private val stateC: MutableFloatState,
    private val stateD: MutableFloatState,
    private val stateE: MutableFloatState,
    private val stateF: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = ActionDispatcher(stateA, stateB, stateC, 27),
            onDrag = MapChangeLambda(stateC, stateD, stateA, stateB, stateE, stateF),
        )
    }
}
