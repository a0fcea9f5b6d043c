/*
 * Content function that draws ArrowRowKt.InitialsAvatar for kind 0 and
 * ArrowRowKt.showHtmlContentWithPadding for any other kind, from the stored text and size.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int kind;
    public final String text;
    public final float size;

    /**
     * The flags argument is not stored; only v, text and size are kept.
     */
    public TextContent(String text, float size, int flags, int v) {
        kind = v;
        this.text = text;
        this.size = size;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                d2.s_2 c0 = (d2.s_2) o;
                // This branch passes d2.a0_2.G(49) where the other passes G(1).
                ArrowRowKt.InitialsAvatar(this.text, this.size, c0, d2.a0_2.G(49));
                return Unit.INSTANCE;
            default:
                d2.s_2 c1 = (d2.s_2) o;
                ArrowRowKt.showHtmlContentWithPadding(text, size, c1, d2.a0_2.G(1));
                return Unit.INSTANCE;
        }
    }
}
