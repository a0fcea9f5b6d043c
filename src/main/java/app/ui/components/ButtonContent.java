/*
 * Captures the full argument list of ArrowRowKt.button, from shape and colors to the click
 * callback, and replays it when invoked with a d2.s_2 as the first argument. The second argument
 * is ignored; the two changed words are derived again on each call and defaultsMask is forwarded
 * as is.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final ButtonSize shape;
    public final ButtonStyle colors;
    public final boolean enabled;
    public final int variant;
    public final x2.p_2 contentColor;
    public final x2.p_2 containerColor;
    public final String label;
    public final Integer leadingIconRes;
    public final Integer trailingIconRes;
    public final boolean loading;
    public final boolean selected;
    public final String contentDescription;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged as button's last argument.
     */
    public final int defaultsMask;

    public ButtonContent(ButtonSize shape, ButtonStyle colors, boolean enabled, int variant, x2.p_2 contentColor, x2.p_2 containerColor, String label, Integer leadingIconRes, Integer trailingIconRes, boolean loading, boolean selected, String contentDescription, Function0 onClick, int changed, int changed1, int defaultsMask) {
        this.shape = shape;
        this.colors = colors;
        this.enabled = enabled;
        this.variant = variant;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.label = label;
        this.leadingIconRes = leadingIconRes;
        this.trailingIconRes = trailingIconRes;
        this.loading = loading;
        this.selected = selected;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        // The bit is set on a local copy, so the stored changed stays as constructed; each call
        // sends, for a stored 2, the value 3 into d2.a0_2.G.
        int changedFlags = d2.a0_2.G(this.changed | 1);
        int changedFlags1 = d2.a0_2.G(this.changed1);
        // The thirteen stored values sit ahead of the d2.s_2 here, in the same order as the
        // constructor's parameters.
        ArrowRowKt.button(this.shape, this.colors, this.enabled, this.variant, this.contentColor, this.containerColor, this.label, this.leadingIconRes, this.trailingIconRes, this.loading, this.selected, this.contentDescription, this.onClick, c, changedFlags, changedFlags1, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
