/*
 * Replays ArrowRowKt.renderDivider with the stored long and the composer given to invoke.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.e_2;

public final class DurationLambda implements e_2 {
    public final long minimumSize;

    public DurationLambda(int i, long j) {
        this.minimumSize = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // The flag is fixed at 1 rather than taken from a stored value, so every replay passes the
        // same a0_2.G(1) result.
        int G = a0_2.G(1);
        ArrowRowKt.renderDivider(this.minimumSize, composer, G);
        return c0_2.a;
    }
}
