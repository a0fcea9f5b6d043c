/*
 * Sets up shared constants at class load: an unspecified pair of NaN floats, a converter from
 * u_2.b and u_2.c, a threshold packed from two 0.01 values, and a spec that wraps that threshold.
 */
package ui.selection;

import ui.selection.u_2;

public abstract class SelectionStyles {

    public static final f1.m_2 unspecified = new f1.m_2(Float.NaN, Float.NaN);

    public static final f1.p1_2 converter;

    public static final long threshold;

    public static final f1.s0_2 thresholdSpec;

    static {
        u_2 start = u_2.b;
        u_2 end = u_2.c;
        // Reading the field makes sure f1.q1_2 is initialized first.
        f1.p1_2 defaultConverter = f1.q1_2.a;
        converter = new f1.p1_2(start, end);
        // The same packed long is stored as threshold and wrapped in w2.a_2 for thresholdSpec, so
        // both hold one value.
        long packed = ab.p_2.h(0.01f, 0.01f);
        threshold = packed;
        thresholdSpec = new f1.s0_2(new w2.a_2(packed), 3);
    }
}
