package app.variant.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor used fixes kind. The String form forwards a value with the flag, and the Function0
 * form guards a callback.
 */
public final class StateUpdateAction implements Function0 {
    public final int kind;

    public final kotlin.Function callback;
    public final Object state;
    public final boolean enabled;

    public StateUpdateAction(String updateCartCallback, Function2 function2, boolean z) {
        this.kind = 0;

        this.callback = function2;
        this.state = updateCartCallback;
        this.enabled = z;
    }

    public StateUpdateAction(Function0 function0, boolean z, MutableState mutableState) {
        this.kind = 1;

        this.callback = function0;
        this.enabled = z;
        this.state = mutableState;

    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function2) this.callback).invoke((String) this.state, enabled);
                break;
            default:
                Function0 function0 = (Function0) this.callback;
                MutableState notifyCallback = (MutableState) this.state;

                // Marks the state before running the callback, only when enabled
                if (function0 != null && enabled) {
                    // Setting the state first means it already reads true while function0 runs.
                    notifyCallback.setValue(true);
                    function0.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
