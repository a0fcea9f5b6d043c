/*
 * Renders a selectable card around a CardBody, with a border colour chosen from the enabled and
 * selected flags. invoke reads a d2.s_2 and an Integer flag word; on the drawing branch it builds
 * ripple indication, a modifier from the stored modifier and elevation, a border width and
 * container colours, then hands them with onClick and selected to b3_2.c.
 */
package app.ui.components;

import app.ui.helpers3.UiUtils;
import app.ui.theme.ChipTokens;
import app.ui.theme.ColorPalette;
import app.ui.theme.RippleTokens;
import app.ui.theme.Tones;
import app.ui2.b3_2;
import app.ui2.t2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    public final q2.p_2 modifier;
    public final float elevation;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Integer cornerRes;
    public final String contentDescription;
    public final int changed;
    public final Integer iconRes;
    public final long tint;

    public CardContent(q2.p_2 modifier, float elevation, boolean enabled, boolean selected, Function0 onClick, Integer cornerRes, String contentDescription, int changed, Integer iconRes, long tint) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.cornerRes = cornerRes;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        int flags = (Integer) o1;
        // For flags 2 the second argument is false and for 3 it is true; the branch taken depends
        // on what c.T returns for these, and the other branch only calls c.W.
        if (c.T(flags & 1, (flags & 3) != 2)) {
            s1.d_2 indication = s1.e_2.a(RippleTokens.color);
            q2.p_2 mod = androidx.compose.foundation.layout.c_2.b(this.modifier, this.elevation);
            l1.a1_2 shape = b2.n1_2.a;
            c.d0(-563957672);
            // Only the width a of this border is kept; its colour is replaced by border2 below.
            g1.o_2 border = UiUtils.createBorder(c2.n_2.a, t2_2.d(24, c));
            c.q(false);
            // enabled wins over selected: enabled gives Tones.primary, otherwise selected gives
            // Tones.secondary, otherwise Tones.disabled passed through x2.p_2.b with 0.5f.
            x2.k0_2 border2 = this.enabled ? new x2.k0_2(Tones.primary) : this.selected ? new x2.k0_2(Tones.secondary) : new x2.k0_2(x2.p_2.b(0.5f, Tones.disabled));
            float borderWidth = border.a;
            long containerColor = ChipTokens.background;
            // The same ChipTokens.background fills both of the first two colour slots.
            b2.m1_2 colors = b2.n1_2.a(containerColor, containerColor, ColorPalette.defaults, c);
            // The body receives cornerRes, contentDescription, changed, selected, iconRes and tint
            // from this card.
            l2.c_2 content = l2.d_2.e(-163448627, new CardBody(this.cornerRes, this.contentDescription, this.changed, this.selected, this.iconRes, this.tint), c);
            b3_2.c(this.onClick, mod, this.selected, indication, colors, null, new g1.o_2(borderWidth, border2), null, null, content, c, 805306368, 416);
        } else {
            c.W();
        }
        return Unit.INSTANCE;
    }
}
