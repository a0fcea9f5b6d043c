/*
 * Replays one ArrowRowKt.TabItem call with the stored values and a flag fixed at a0_2.G(1).
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.c_2;
import qr.e_2;

public final class LabeledLambda implements e_2 {
    public final int index;
    public final int level;
    public final c_2 onReorder;
    public final String text;
    public final int translationY;

    /**
     * The first two ints become level and index, and the fourth becomes translationY, which
     * TabItem receives as its fourth argument.
     */
    public LabeledLambda(int i, int i2, c_2 callback, int i3, String str, int i4) {
        this.level = i;
        this.index = i2;
        this.onReorder = callback;
        this.translationY = i3;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        int G = a0_2.G(1);
        ArrowRowKt.TabItem(this.level, this.index, this.onReorder, this.translationY, this.text, composer, G);
        return c0_2.a;
    }
}
