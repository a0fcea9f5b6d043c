/*
 * Holds the full argument list of ArrowRowKt.settingItem, from the enabled and selected flags
 * through colours, texts, icon, click callback, two a4.q0_2 values and three floats, and replays
 * it on invoke. The d2.s_2 comes from the first argument and the second is ignored; two changed
 * words are derived on each call and defaultsMask passes through.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingItemUpdate implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final long containerColor;
    public final long borderColor;
    public final String label;
    public final String subtitle;
    public final String description;
    public final Integer iconRes;
    public final long iconTint;
    public final Function0 onClick;
    public final a4.q0_2 leading;
    public final a4.q0_2 trailing;
    public final float paddingStart;
    public final float paddingEnd;
    public final float iconSize;
    public final int changed;
    public final int changed1;
    public final int defaultsMask;

    /**
     * Parameter order mirrors settingItem without the d2.s_2; a change to one list needs the same
     * change to the fields, this constructor and invoke.
     */
    public SettingItemUpdate(boolean enabled, boolean selected, long containerColor, long borderColor, String label, String subtitle, String description, Integer iconRes, long iconTint, Function0 onClick, a4.q0_2 leading, a4.q0_2 trailing, float paddingStart, float paddingEnd, float iconSize, int changed, int changed1, int defaultsMask) {
        this.enabled = enabled;
        this.selected = selected;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.label = label;
        this.subtitle = subtitle;
        this.description = description;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.onClick = onClick;
        this.leading = leading;
        this.trailing = trailing;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.iconSize = iconSize;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        // Sets the lowest bit of changed only, so 16 becomes 17, before d2.a0_2.G; changed1 goes
        // through G as stored.
        int changedFlags = d2.a0_2.G(this.changed | 1);
        int changedFlags1 = d2.a0_2.G(this.changed1);
        ArrowRowKt.settingItem(this.enabled, this.selected, this.containerColor, this.borderColor, this.label, this.subtitle, this.description, this.iconRes, this.iconTint, this.onClick, this.leading, this.trailing, this.paddingStart, this.paddingEnd, this.iconSize, c, changedFlags, changedFlags1, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
