/*
 * Resets the soft input mode of a captured Window to 32 when a Compose disposable effect is
 * disposed; both kinds do the same.
 */
package address.form;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class SoftInputAdjuster implements DisposableEffectResult {
    public final int kind;
    public final Window window;

    public SoftInputAdjuster(Window window, int i) {
        this.kind = i;
        this.window = window;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Window window = this.window;
                // A null window makes dispose do nothing, so the adjuster can be built without a
                // window.
                if (window != null) {
                    window.setSoftInputMode(32);
                }
                return;
            default:
                Window window2 = this.window;
                if (window2 != null) {
                    window2.setSoftInputMode(32);
                }
                return;
        }
    }
}
