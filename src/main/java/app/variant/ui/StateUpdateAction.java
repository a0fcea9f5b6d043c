package app.variant.ui;

import cr.c0_2;

import app.cloud.e1_2;

import qr.a_2;
import qr.e_2;

/**
 * The constructor used fixes kind. The String form forwards a value with the flag, and the a_2
 * form guards a callback.
 */
public final class StateUpdateAction implements a_2 {
    public final int kind;

    public final cr.e_2 callback;
    public final Object state;
    public final boolean enabled;

    public StateUpdateAction(String updateCartCallback, e_2 function2, boolean z) {
        this.kind = 0;

        this.callback = function2;
        this.state = updateCartCallback;
        this.enabled = z;
    }

    public StateUpdateAction(a_2 function0, boolean z, e1_2 mutableState) {
        this.kind = 1;

        this.callback = function0;
        this.enabled = z;
        this.state = mutableState;

    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((e_2) this.callback).invoke((String) this.state, enabled);
                break;
            default:
                a_2 function0 = (a_2) this.callback;
                e1_2 notifyCallback = (e1_2) this.state;

                // Marks the state before running the callback, only when enabled
                if (function0 != null && enabled) {
                    // Setting the state first means it already reads true while function0 runs.
                    notifyCallback.setValue(true);
                    function0.invoke();
                }
                break;
        }
        return c0_2.a;
    }
}
