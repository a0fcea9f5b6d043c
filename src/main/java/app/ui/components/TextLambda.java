/*
 * Composable content that passes the text from d_2.F for the stored id to p8_2.b, together with a
 * style built from two nested q0_2.a calls. The inner call takes SecondaryTextStyle,
 * FontFamilyType.DEFAULT.value and ColorSet.base, and the outer call takes ColorPalette.textColor.
 */
package app.ui.components;

import app.dispatch.q0_2;
import app.ui2.p8_2;
import app.util2.d_2;
import cr.c0_2;
import app.cloud.s_2;
import qr.e_2;
import theme.ColorPalette;
import theme.ColorSet;
import theme.FontFamilyType;
import theme.SecondaryTextStyle;

public final class TextLambda implements e_2 {
    public final int titleRes;

    public TextLambda(int i) {
        this.titleRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        int intValue = ((Number) obj2).intValue();
        // When T returns false, p8_2.b is not called and W is called instead.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            p8_2.b(d_2.F(this.titleRes, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(q0_2.a(SecondaryTextStyle.get(), 0L, FontFamilyType.DEFAULT.value, null, ColorSet.base, 0L, 0L, null, 16777181), ColorPalette.textColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534);
        } else {
            composer.W();
        }
        return c0_2.a;
    }
}
