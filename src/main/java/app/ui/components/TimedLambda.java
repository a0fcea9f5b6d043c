/*
 * Replays ArrowRowKt.showLoadingIndicator with the stored long, the composer and the two flags.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.e_2;

public final class TimedLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final long delay;

    /**
     * The long comes last in the constructor but first in the call, while i and i2 are the flags.
     */
    public TimedLambda(int i, int i2, long j) {
        this.delay = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // The low bit of $$changed is forced on before a0_2.G, and $$default goes in as stored.
        int G = a0_2.G(this.$$changed | 1);
        ArrowRowKt.showLoadingIndicator(this.delay, composer, G, this.$$default);
        return c0_2.a;
    }
}
