/*
 * Clears one of the two states of a FormStatePair when a Compose disposable effect is disposed:
 * kind 0 sets primary to null, and any other kind sets secondary to null.
 */
package app.checkout2;

import androidx.compose.runtime.DisposableEffectResult;

public final class CheckoutResetAction implements DisposableEffectResult {
    public final int kind;
    public final FormStatePair state;

    public CheckoutResetAction(final FormStatePair state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                this.state.primary.setValue(null);
                break;
            }
            default: {
                this.state.secondary.setValue(null);
                break;
            }
        }
    }
}
