/*
 * Draws the captured drawable resource with the captured tint and an empty content description.
 */
package app.ui.components;

import app.ui2.q3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int resId;
    public final long color;

    public IconContent(int resId, long color) {
        this.resId = resId;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        d2.s_2 c = (d2.s_2) o;
        int flags = (Integer) o1;
        // The drawing branch runs only when c.T returns true for the low flag bit and whether the
        // low two bits differ from 2; otherwise c.W is called.
        if (c.T(flags & 1, (flags & 3) != 2)) {
            String description = "";
            long tint = color;
            int changed = 48;
            q3_2.a(dr.a0_2.b0(resId, 0, c), description, null, tint, c, changed, 4);
        } else {
            c.W();
        }
        return Unit.INSTANCE;
    }
}
