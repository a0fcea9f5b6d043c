/*
 * Picks a measuring rule by kind. Kind 0 reads a string from the measured value and combines
 * q0_2.r and q0_2.q at the index into one long through a4.g0_2.b; every other kind delegates to
 * n0.k. Two shared instances cover kinds 0 and 1, and four ub.e_2 constants are built alongside.
 */
package ui.selection;

import androidx.datastore.preferences.protobuf.m_2;

import app.dispatch.n0;

import t1.q0_2;

public final class MeasureStrategy implements LongMeasurer {
    public static final MeasureStrategy TEXT_MEASURE = new MeasureStrategy(0);
    public static final MeasureStrategy INTRINSIC_MEASURE = new MeasureStrategy(1);
    public static final ub.e_2 MIN_INTRINSIC_WIDTH = new ub.e_2(8);
    public static final ub.e_2 MAX_INTRINSIC_WIDTH = new ub.e_2(9);
    public static final ub.e_2 MIN_INTRINSIC_HEIGHT = new ub.e_2(10);
    public static final ub.e_2 MAX_INTRINSIC_HEIGHT = new ub.e_2(11);
    public final int kind;

    public MeasureStrategy(int kind) {
        this.kind = kind;
    }

    @Override // ui.selection.LongMeasurer
    public long measure(m_2 mc, int lineIndex) {
        switch (this.kind) {
            case 0:
                {
                    String text = ((n0) mc.e).a.a.b;
                    return a4.g0_2.b(q0_2.r(text, lineIndex), q0_2.q(text, lineIndex));
                }
            // Any kind other than 0 lands here, so kind 1 and unknown kinds behave alike.
            default:
                return ((n0) mc.e).k(lineIndex);
        }
    }
}
