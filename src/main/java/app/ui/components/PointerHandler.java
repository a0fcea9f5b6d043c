/*
 * Pointer input handler in two preset forms that differ only in the last argument, 1 or 2, of the
 * b2_2 handed to G0 on the scope.
 */
package app.ui.components;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import i1.b2_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;

    public PointerHandler(int v) {
        kind = v;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> c) {
        switch (kind) {
            case 0: {
                Object result = ((j3.j0_2) scope).G0(new b2_2(2, null, 1), c);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = ((j3.j0_2) scope).G0(new b2_2(2, null, 2), c);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }

    public static final PointerHandler PRESS_HANDLER = new PointerHandler(0);
    public static final PointerHandler RELEASE_HANDLER = new PointerHandler(1);
}
