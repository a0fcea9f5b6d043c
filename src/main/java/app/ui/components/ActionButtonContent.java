/*
 * Captures every argument of ArrowRowKt.ActionButton so that call can be repeated later as a
 * two-argument function. invoke takes the d2.s_2 from its first argument, ignores the second, and
 * forwards the stored values in the order they were captured.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final q2.p_2 modifier;
    public final float size;
    public final boolean enabled;
    public final int variant;
    public final String text;
    public final x2.p_2 contentColor;
    public final x2.p_2 containerColor;
    public final Integer iconRes;
    public final long tint;
    public final Integer trailingRes;
    public final boolean loading;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    public ActionButtonContent(q2.p_2 modifier, float size, boolean enabled, int variant, String text, x2.p_2 contentColor, x2.p_2 containerColor, Integer iconRes, long tint, Integer trailingRes, boolean loading, Function0 onClick, int changed, int changed1) {
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.variant = variant;
        this.text = text;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.iconRes = iconRes;
        this.tint = tint;
        this.trailingRes = trailingRes;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        // The | 1 forces the lowest bit on before d2.a0_2.G, so a captured 4 becomes 5 and 5 stays
        // 5; changed1 on the next line gets no such bit.
        int changedFlags = d2.a0_2.G(this.changed | 1);
        int changedFlags1 = d2.a0_2.G(this.changed1);
        // Argument order must match ActionButton's parameter list exactly; a new parameter there
        // needs a field, a constructor argument and a slot here in the same position.
        ArrowRowKt.ActionButton(this.modifier, this.size, this.enabled, this.variant, this.text, this.contentColor, this.containerColor, this.iconRes, this.tint, this.trailingRes, this.loading, this.onClick, c, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
