/*
 * Wraps a one-argument callback and a stored string so the pair can be run later as a no-argument
 * function. invoke passes the string to the callback and returns Unit, whichever classId the
 * object was built with.
 */
package app.home.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int classId;
    public final Function1 $onSelect;
    public final String $sku;

    public ActionInvoker(int i, String str, Function1 callback2) {
        this.classId = i;
        this.$onSelect = callback2;
        this.$sku = str;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$onSelect.invoke(this.$sku);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$sku);
                return Unit.INSTANCE;
        }
    }
}
