/*
 * Re-issues ArrowRowKt.brandItem with the text, label, two flags and click callback captured at
 * construction.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrandItemContent implements Function2 {
    public final String text;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;
    public final int kind;
    public final int flags;

    public BrandItemContent(String text, String label, boolean enabled, boolean readOnly, Function0 onClick, int kind, int flags) {
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        // The field named kind fills the changed-flags slot: it gets its lowest bit set and goes
        // through d2.a0_2.G, while flags is passed as the final argument unchanged.
        int changedFlags = d2.a0_2.G(this.kind | 1);
        ArrowRowKt.brandItem(this.text, this.label, this.enabled, this.readOnly, this.onClick, c, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
