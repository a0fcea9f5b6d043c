/*
 * Stores the arguments of one ArrowRowKt.IconTextRow call and replays them, with the s_2 composer
 * given to invoke, each time it is invoked. It returns c0_2.a.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.a_2;
import qr.e_2;

public final class CardLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final a_2 animEnd;
    public final Integer animStart;
    public final long font;
    public final float key2;
    public final long modifier;
    public final float nativeToVectorIndex;
    public final int state;
    public final String style;
    public final a_2 textStyle;
    public final a4.h value;
    public final long verticalArrangement;

    /**
     * The three long values go into verticalArrangement, modifier and font and are passed back in
     * constructor order. Swapping any two of them still compiles but changes what IconTextRow
     * receives.
     */
    public CardLambda(long j, int i, long j2, String str, a4.h textStyle, float f, long j3, float f2, Integer num, a_2 function0, a_2 function02, int i2, int i3) {
        this.verticalArrangement = j;
        this.state = i;
        this.modifier = j2;
        this.style = str;
        this.value = textStyle;
        this.key2 = f;
        this.font = j3;
        this.nativeToVectorIndex = f2;
        this.animStart = num;
        this.textStyle = function0;
        this.animEnd = function02;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // Both flags pass through a0_2.G here: $$changed with its low bit set, and $$default as
        // stored. BoxLambda, by contrast, forwards $$default without G.
        int G = a0_2.G(this.$$changed | 1);
        int G2 = a0_2.G(this.$$default);
        ArrowRowKt.IconTextRow(this.verticalArrangement, this.state, this.modifier, this.style, this.value, this.key2, this.font, this.nativeToVectorIndex, this.animStart, this.textStyle, this.animEnd, composer, G, G2);
        return c0_2.a;
    }
}
