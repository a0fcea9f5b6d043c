/*
 * Pointer input handler that, on each invocation, builds a fresh OffsetDragHandler from the stored
 * c_2, two floats and e1_2 state. It passes that handler, the scope and the continuation to
 * i1.f0_2.e.
 */
package app.ui.components;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import cr.c0_2;
import app.cloud.e1_2;
import app.coroutines.d_2;
import app.coroutine2.a_2;
import i1.f0_2;
import j3.w_2;
import ui.unit.c_2;

public final class PointerHandler2 implements PointerInputEventHandler {
    public final c_2 onDrag;
    public final float selected;
    public final float visited;
    public final e1_2 offsetState;

    public PointerHandler2(c_2 density, float f, float f2, e1_2 state) {
        this.onDrag = density;
        this.selected = f;
        this.visited = f2;
        this.offsetState = state;
    }

    @Override
    public final Object invoke(w_2 scope, d_2 continuation) {
        Object e = f0_2.e(scope, new OffsetDragHandler(this.onDrag, this.selected, this.visited, this.offsetState), continuation);
        // If e returns COROUTINE_SUSPENDED, that marker is passed back so the caller suspends. Any
        // other result is replaced by c0_2.a.
        return e == a_2.COROUTINE_SUSPENDED ? e : c0_2.a;
    }
}
