/*
 * Captures every argument of one ArrowRowKt.showMessage call so the call can be replayed with the
 * s_2 composer passed to invoke. The int second argument is only unboxed. The stored values go to
 * showMessage in constructor order, followed by the composer and the two stored int flags.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.a_2;
import qr.e_2;
import x2.i0_2;

public final class BoxLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final MessageAppearance contentPadding;
    public final float key2;
    public final i0_2 modifier;
    public final a_2 pointerInput;
    public final long state;
    public final String style;
    public final MapScreenState textStyle;
    public final a_2 title;
    public final int type;
    public final a4.h value;
    public final float verticalArrangement;
    public final Integer verticalAlignment;

    /**
     * Parameter names and field names do not line up. The MapScreenState lands in textStyle, the
     * String in style and the a4.h value in value, so check the assignment rather than the name
     * before changing either.
     */
    public BoxLambda(MapScreenState mapScreenState, int i, MessageAppearance appearance, i0_2 shape, String str, a4.h textStyle, float f, long j, float f2, Integer num, a_2 function0, a_2 function02, int i2, int i3) {
        this.textStyle = mapScreenState;
        this.type = i;
        this.contentPadding = appearance;
        this.modifier = shape;
        this.style = str;
        this.value = textStyle;
        this.key2 = f;
        this.state = j;
        this.verticalArrangement = f2;
        this.verticalAlignment = num;
        this.pointerInput = function0;
        this.title = function02;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // The stored $$changed has its low bit forced on before it goes through a0_2.G, so for
        // $$changed = 4 the value given to G is 5. $$default is passed unchanged.
        int G = a0_2.G(this.$$changed | 1);
        ArrowRowKt.showMessage(this.textStyle, this.type, this.contentPadding, this.modifier, this.style, this.value, this.key2, this.state, this.verticalArrangement, this.verticalAlignment, this.pointerInput, this.title, composer, G, this.$$default);
        return c0_2.a;
    }
}
