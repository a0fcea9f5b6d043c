/*
 * Holds the twenty-one arguments of one ArrowRowKt.TextFieldWithSupport call together with four
 * int flags. It replays the call when invoked with an s_2 composer and returns c0_2.a. From the
 * invocation itself, only the composer reaches the call, since the int second argument is just
 * unboxed.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import f4.d0_2;
import qr.a_2;
import qr.c_2;
import qr.e_2;
import t1.t0_2;
import v2.o_2;

public final class FormLambda implements e_2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$default;
    public final long automaticSize;
    public final String description;
    public final boolean enabled;
    public final a_2 height;
    public final String hint;
    public final Integer key2;
    public final t0_2 key3;
    public final Integer key4;
    public final Boolean key5;
    public final long modifier;
    public final c_2 onChange;
    public final a_2 onTrailingClick;
    public final c_2 onValueChange;
    public final boolean readOnly;
    public final String style;
    public final String supportText;
    public final o_2 textStyle;
    public final Integer title;
    public final d0_2 transformation;
    public final Integer value;
    public final ButtonSize verticalArrangement;

    /**
     * Field names are not a reliable guide. num goes to title, num2 to key2, num3 to key4, num4 to
     * value and bool to key5. The first long goes to modifier and the second to automaticSize. The
     * two c_2 callbacks go to onValueChange and onChange, and the two a_2 functions to height and
     * onTrailingClick. invoke passes them in constructor order, so adding or moving a parameter
     * means changing the constructor, the fields and the call together.
     */
    public FormLambda(ButtonSize buttonSize, Integer num, Integer num2, String str, boolean z, boolean z2, String str2, long j, Boolean bool, Integer num3, o_2 textStyle, c_2 callback, Integer num4, long j2, String str3, c_2 callback2, d0_2 transformation, String str4, t0_2 options, a_2 function0, a_2 function02, int i, int i2, int i3, int i4) {
        this.verticalArrangement = buttonSize;
        this.title = num;
        this.key2 = num2;
        this.style = str;
        this.enabled = z;
        this.readOnly = z2;
        this.hint = str2;
        this.modifier = j;
        this.key5 = bool;
        this.key4 = num3;
        this.textStyle = textStyle;
        this.onValueChange = callback;
        this.value = num4;
        this.automaticSize = j2;
        this.supportText = str3;
        this.onChange = callback2;
        this.transformation = transformation;
        this.description = str4;
        this.key3 = options;
        this.height = function0;
        this.onTrailingClick = function02;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // Three flag words pass through a0_2.G, but only the first has its low bit forced on; the
        // other two go in as stored. $$default is passed without G. With $$changed = 0, the first
        // value becomes G(1).
        int G = a0_2.G(this.$$changed | 1);
        int G2 = a0_2.G(this.$$changed1);
        int G3 = a0_2.G(this.$$changed2);
        ArrowRowKt.TextFieldWithSupport(this.verticalArrangement, this.title, this.key2, this.style, this.enabled, this.readOnly, this.hint, this.modifier, this.key5, this.key4, this.textStyle, this.onValueChange, this.value, this.automaticSize, this.supportText, this.onChange, this.transformation, this.description, this.key3, this.height, this.onTrailingClick, composer, G, G2, G3, this.$$default);
        return c0_2.a;
    }
}
