/*
 * Captures the arguments of one ArrowRowKt.renderInputField call and replays them with the
 * composer given to invoke. The arguments are three nullable Integers, a String, a nullable
 * Boolean, two c_2 callbacks, a t0_2 and an o_2.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.c_2;
import qr.e_2;
import t1.t0_2;
import v2.o_2;

public final class FieldLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final c_2 autoCapitalization;
    public final Boolean enabled;
    public final t0_2 imeAction;
    public final c_2 isError;
    public final Integer keyboardOptions;
    public final o_2 label;
    public final Integer labelPosition;
    public final Integer style;
    public final String title;

    /**
     * Each argument is kept in its own final field and passed back in the same order. Nulls in
     * num, num2, num3 or bool therefore reach renderInputField as they are.
     */
    public FieldLambda(Integer num, Integer num2, String str, Boolean bool, Integer num3, c_2 callback, t0_2 options, o_2 labelValue, c_2 callback2, int i, int i2) {
        this.labelPosition = num;
        this.style = num2;
        this.title = str;
        this.enabled = bool;
        this.keyboardOptions = num3;
        this.autoCapitalization = callback;
        this.imeAction = options;
        this.label = labelValue;
        this.isError = callback2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // $$changed is ORed with 1 before a0_2.G, so a stored 0 becomes G(1). $$default is
        // forwarded raw.
        int G = a0_2.G(this.$$changed | 1);
        ArrowRowKt.renderInputField(this.labelPosition, this.style, this.title, this.enabled, this.keyboardOptions, this.autoCapitalization, this.imeAction, this.label, this.isError, composer, G, this.$$default);
        return c0_2.a;
    }
}
