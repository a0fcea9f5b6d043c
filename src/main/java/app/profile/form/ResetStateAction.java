/*
 * No-argument callback that resets a MutableState and then runs a callback. Kind 0 writes false
 * and skips a null callback. Any other kind writes null and always calls the callback.
 */
package app.profile.form;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableState state;

    public ResetStateAction(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                Function0 function0 = this.callback;
                // With kind 0 the callback is optional; the state is reset either way.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                // For kinds other than 0 the callback must be non-null, or this call throws
                // NullPointerException after the state has already been set to null.
                this.state.setValue(null);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
