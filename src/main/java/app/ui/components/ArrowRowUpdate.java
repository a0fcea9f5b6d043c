/*
 * Holds every argument of ArrowRowKt.ArrowRowItem so the item can be rendered again from a
 * two-argument function call. invoke reads a d2.s_2 from its first argument, ignores the second,
 * and passes the stored values back in their original order, followed by three derived flag words
 * and the unchanged defaultsMask.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArrowRowUpdate implements Function2 {
    public final Integer icon;
    public final long iconTint;
    public final float iconSize;
    public final Integer trailingIcon;
    public final long trailingTint;
    public final String title;
    public final int titleRes;
    public final a4.h style;
    public final int maxLines;
    public final boolean enabled;
    public final x2.p_2 color;
    public final String text;
    public final String subtitle;
    public final boolean selected;
    public final boolean checked;
    public final boolean visible;
    public final String tag;
    public final String description;
    public final boolean loading;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Passed to ArrowRowItem untouched; unlike the three changed words it is not run through
     * d2.a0_2.G.
     */
    public final int defaultsMask;

    /**
     * Takes parameters in the same order as ArrowRowItem, minus the d2.s_2 and with raw flag
     * words; keep the two lists aligned when either changes.
     */
    public ArrowRowUpdate(Integer icon, long iconTint, float iconSize, Integer trailingIcon, long trailingTint, String title, int titleRes, a4.h style, int maxLines, boolean enabled, x2.p_2 color, String text, String subtitle, boolean selected, boolean checked, boolean visible, String tag, String description, boolean loading, Function0 onClick, Function0 onLongClick, int changed, int changed1, int changed2, int defaultsMask) {
        this.icon = icon;
        this.iconTint = iconTint;
        this.iconSize = iconSize;
        this.trailingIcon = trailingIcon;
        this.trailingTint = trailingTint;
        this.title = title;
        this.titleRes = titleRes;
        this.style = style;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.color = color;
        this.text = text;
        this.subtitle = subtitle;
        this.selected = selected;
        this.checked = checked;
        this.visible = visible;
        this.tag = tag;
        this.description = description;
        this.loading = loading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument of any other type fails this cast with ClassCastException.
        d2.s_2 c = (d2.s_2) o;
        // Only the first changed word gets its lowest bit forced on: a stored 8 becomes 9 before
        // d2.a0_2.G, while changed1 and changed2 go in as captured.
        int changedFlags = d2.a0_2.G(this.changed | 1);
        int changedFlags1 = d2.a0_2.G(this.changed1);
        int changedFlags2 = d2.a0_2.G(this.changed2);
        ArrowRowKt.ArrowRowItem(this.icon, this.iconTint, this.iconSize, this.trailingIcon, this.trailingTint, this.title, this.titleRes, this.style, this.maxLines, this.enabled, this.color, this.text, this.subtitle, this.selected, this.checked, this.visible, this.tag, this.description, this.loading, this.onClick, this.onLongClick, c, changedFlags, changedFlags1, changedFlags2, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
