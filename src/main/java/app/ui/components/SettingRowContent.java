/*
 * Captures all twenty-two arguments of ArrowRowKt.settingRow, including strings, resource ids,
 * ItemKind and ItemTone, four Function0 callbacks and three Function2 slots, so the row can be
 * emitted again by invoke. invoke casts its first argument to d2.s_2, ignores the second, and
 * appends three derived changed words and the raw defaultsMask.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ItemKind kind;
    public final ItemTone tone;
    public final Integer iconRes;
    public final long iconTint;
    public final Integer titleRes;
    public final Integer subtitleRes;
    public final String hint;
    public final Function0 onClick;
    public final Integer badgeRes;
    public final Function2 trailingContent;
    public final Function0 onLongClick;
    public final String badge;
    public final Integer badgeCount;
    public final String tag;
    public final Function2 leadingContent;
    public final Function0 onSwipe;
    public final boolean enabled;
    public final String description;
    public final Function2 actionContent;
    public final Function0 onDismiss;
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Not passed through d2.a0_2.G; it reaches settingRow exactly as constructed.
     */
    public final int defaultsMask;

    /**
     * Callbacks and content slots are interleaved with data fields in settingRow's own order, so
     * two Function0 or two Function2 values could be swapped here without a compile error; keep
     * positions aligned.
     */
    public SettingRowContent(String title, String subtitle, ItemKind kind, ItemTone tone, Integer iconRes, long iconTint, Integer titleRes, Integer subtitleRes, String hint, Function0 onClick, Integer badgeRes, Function2 trailingContent, Function0 onLongClick, String badge, Integer badgeCount, String tag, Function2 leadingContent, Function0 onSwipe, boolean enabled, String description, Function2 actionContent, Function0 onDismiss, int changed, int changed1, int changed2, int defaultsMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.tone = tone;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.hint = hint;
        this.onClick = onClick;
        this.badgeRes = badgeRes;
        this.trailingContent = trailingContent;
        this.onLongClick = onLongClick;
        this.badge = badge;
        this.badgeCount = badgeCount;
        this.tag = tag;
        this.leadingContent = leadingContent;
        this.onSwipe = onSwipe;
        this.enabled = enabled;
        this.description = description;
        this.actionContent = actionContent;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        // Only changed gets | 1, so a stored 0 is sent as 1 and an odd value is unchanged;
        // changed1 and changed2 keep their bits.
        int changedFlags = d2.a0_2.G(this.changed | 1);
        int changedFlags1 = d2.a0_2.G(this.changed1);
        int changedFlags2 = d2.a0_2.G(this.changed2);
        // The twenty-two stored values precede the d2.s_2, then come the three derived words, then
        // defaultsMask.
        ArrowRowKt.settingRow(this.title, this.subtitle, this.kind, this.tone, this.iconRes, this.iconTint, this.titleRes, this.subtitleRes, this.hint, this.onClick, this.badgeRes, this.trailingContent, this.onLongClick, this.badge, this.badgeCount, this.tag, this.leadingContent, this.onSwipe, this.enabled, this.description, this.actionContent, this.onDismiss, c, changedFlags, changedFlags1, changedFlags2, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
