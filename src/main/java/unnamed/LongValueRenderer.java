/*
 * Renders UiHelpers.DeliveryTimeRow from the stored p_2 source, the label and three long values,
 * passing the s_2 taken from the first argument.
 */
package unnamed;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import q2.p_2;

import qr.e_2;

import app.ui.util.UiHelpers;

public final class LongValueRenderer implements e_2 {
    public final p_2 source;
    public final String label;
    public final long startMs;
    public final long endMs;
    public final long durationMs;

    /**
     * Only the first five parameters are stored. The three longs keep their order into the render
     * call.
     */
    public LongValueRenderer(p_2 source, String label, long startMs, long endMs, long durationMs, int i) {
        this.source = source;
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
        this.durationMs = durationMs;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // The value passed through a0_2.G is the constant 1, not a stored field.
        int changed = a0_2.G(1);

        UiHelpers.DeliveryTimeRow(
                source,
                label,
                startMs,
                endMs,
                durationMs,
                composer,
                changed);
        return c0_2.a;
    }
}
