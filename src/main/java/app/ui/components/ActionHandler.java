/*
 * Wraps a stored callback as a no-argument function whose behaviour is picked by kind. Kinds 0, 1
 * and 2 run a Function0 only when enabled is true and the callback is non-null; any other kind
 * treats the callback as a Function1 and hands it the negated enabled flag.
 */
package app.ui.components;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function0 {
    public final int kind;
    public final Function action;
    public final boolean enabled;

    public ActionHandler(Function action, boolean enabled, int v) {
        kind = v;
        this.action = action;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The three numbered cases act the same; they differ only in which kind value the
        // constructor was given.
        switch (kind) {
            case 0:
                Function0<Unit> callback = (Function0<Unit>) this.action;
                boolean enabled = this.enabled;
                if (enabled && callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0<Unit> onChange = (Function0<Unit>) this.action;
                boolean enabled1 = this.enabled;
                if (enabled1 && onChange != null) {
                    onChange.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> onChangeRequest = (Function0<Unit>) this.action;
                boolean enabled2 = this.enabled;
                if (enabled2 && onChangeRequest != null) {
                    onChangeRequest.invoke();
                }
                return Unit.INSTANCE;
            default:
                // No null check here, so action must be a non-null Function1 for this kind;
                // enabled true sends false, enabled false sends true.
                Function1 onToggle = (Function1) this.action;
                boolean newState = !this.enabled;
                onToggle.invoke(newState);
                return Unit.INSTANCE;
        }
    }
}
