/*
 * Writes the stored string into a MutableState when invoked and returns Unit.INSTANCE.
 */
package app.home;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class TextSetterAction implements Function0 {
    public final int item;

    public final MutableState state;

    public final String property;

    /**
     * item picks a switch case, but every case, default included, performs the same setValue, so
     * any int gives the same effect. Repeated calls write the same string again.
     */
    public TextSetterAction(String str, MutableState state, int item) {
        this.item = item;
        this.property = str;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.item) {
            case 0:
                this.state.setValue(this.property);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.property);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(this.property);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(this.property);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.property);
                return Unit.INSTANCE;
        }
    }
}
