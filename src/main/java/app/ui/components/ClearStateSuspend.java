/*
 * Suspend block that sets SharedState.state to null when its boolean is true, and otherwise leaves
 * it alone.
 */
package app.ui.components;

import cr.c0_2;
import app.coroutines.d_2;
import app.coroutine2.a_2;
import ir.i_2;
import qr.e_2;

public final class ClearStateSuspend extends i_2 implements e_2 {
    public final boolean $clear;

    public ClearStateSuspend(boolean z, d_2 continuation) {
        super(2, continuation);
        this.$clear = z;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // create copies $clear into a new instance tied to the given continuation, and invoke runs
        // that new instance, so each invocation works on a fresh object.
        return new ClearStateSuspend(this.$clear, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateSuspend) create((bs.c0_2) obj, (d_2) obj2)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        i0.d_2.K(obj);
        // No step here suspends, so the block finishes in one call and returns c0_2.a.
        if (this.$clear) {
            SharedState.state.setValue(null);
        }
        return c0_2.a;
    }
}
