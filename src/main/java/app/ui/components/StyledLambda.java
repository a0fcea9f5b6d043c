/*
 * Keeps the arguments of one ArrowRowKt.AppButton call and replays them, followed by the composer
 * and two flags, each time it is invoked.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import q2.p_2;
import qr.a_2;
import qr.e_2;
import x2.i0_2;

public final class StyledLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final p_2 color;
    public final e_2 content;
    public final String description;
    public final boolean enabled;
    public final e_2 leadingIcon;
    public final ButtonVariant size;
    public final String text;
    public final a_2 textStyle;
    public final i0_2 trailingIcon;

    /**
     * Field names differ from the values they hold. The p_2 goes into color, the i0_2 into
     * trailingIcon, the two e_2 functions into content and leadingIcon, and the a_2 into
     * textStyle. invoke passes them positionally, so the constructor order, not the names, defines
     * what AppButton receives.
     */
    public StyledLambda(p_2 modifier, ButtonVariant buttonVariant, i0_2 shape, String str, e_2 function2, e_2 function22, boolean z, String str2, a_2 function0, int i, int i2) {
        this.color = modifier;
        this.size = buttonVariant;
        this.trailingIcon = shape;
        this.text = str;
        this.content = function2;
        this.leadingIcon = function22;
        this.enabled = z;
        this.description = str2;
        this.textStyle = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // As in the other replay classes, only $$changed has its low bit set before a0_2.G.
        int G = a0_2.G(this.$$changed | 1);
        ArrowRowKt.AppButton(this.color, this.size, this.trailingIcon, this.text, this.content, this.leadingIcon, this.enabled, this.description, this.textStyle, composer, G, this.$$default);
        return c0_2.a;
    }
}
