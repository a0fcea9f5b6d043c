/*
 * Stores the arguments of ArrowRowKt.TextActionButton, including modifier, size, text, icons,
 * selected and loading flags and the click callback, and re-issues that call from invoke with a
 * d2.s_2 taken from the first argument.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionButtonContent implements Function2 {
    public final q2.p_2 modifier;
    public final float size;
    public final boolean enabled;
    public final int variant;
    public final String text;
    public final Integer iconRes;
    public final long tint;
    public final Integer trailingRes;
    public final boolean selected;
    public final boolean loading;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    public TextActionButtonContent(q2.p_2 modifier, float size, boolean enabled, int variant, String text, Integer iconRes, long tint, Integer trailingRes, boolean selected, boolean loading, Function0 onClick, int changed, int changed1) {
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.variant = variant;
        this.text = text;
        this.iconRes = iconRes;
        this.tint = tint;
        this.trailingRes = trailingRes;
        this.selected = selected;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        // The lowest bit is forced on only in changed, so 6 goes in as 7; changed1 is used as
        // captured, and the second invoke argument is unused.
        int changedFlags = d2.a0_2.G(this.changed | 1);
        int changedFlags1 = d2.a0_2.G(this.changed1);
        // Unlike ActionButtonContent this call has no colour arguments and adds selected before
        // loading.
        ArrowRowKt.TextActionButton(this.modifier, this.size, this.enabled, this.variant, this.text, this.iconRes, this.tint, this.trailingRes, this.selected, this.loading, this.onClick, c, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
