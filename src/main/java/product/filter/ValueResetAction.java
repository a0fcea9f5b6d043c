/*
 * Stores a captured list into one state holder and clears another to null when invoked, then
 * returns Unit. Both kinds do the same thing.
 */
package product.filter;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ValueResetAction implements Function0 {

    public final int kind;
    public final List value;
    public final MutableState valueState;
    public final MutableState resetState;

    public ValueResetAction(List value, MutableState valueState, MutableState resetState, int kind) {
        this.kind = kind;
        this.value = value;
        this.valueState = valueState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The list is stored by reference, so later changes made to it through other
                // references also show up through valueState.
                valueState.setValue(value);
                resetState.setValue(null);
                break;
            default:
                valueState.setValue(value);
                resetState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
