/*
 * Re-issues ArrowRowKt.TitleBodyDialog with the stored text, hint, l2.c_2 style and two flags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleBodyDialogContent implements Function2 {
    public final String text;
    public final String hint;
    public final l2.c_2 style;
    public final boolean enabled;
    public final boolean readOnly;

    /**
     * The changed argument is dropped; invoke always uses d2.a0_2.G(385) instead.
     */
    public TitleBodyDialogContent(String text, String hint, l2.c_2 style, boolean enabled, boolean readOnly, int changed) {
        this.text = text;
        this.hint = hint;
        this.style = style;
        this.enabled = enabled;
        this.readOnly = readOnly;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second invoke argument is ignored, and the first must be a d2.s_2.
        d2.s_2 c = (d2.s_2) o;
        int changedFlags = d2.a0_2.G(385);
        ArrowRowKt.TitleBodyDialog(this.text, this.hint, this.style, this.enabled, this.readOnly, c, changedFlags);
        return Unit.INSTANCE;
    }
}
