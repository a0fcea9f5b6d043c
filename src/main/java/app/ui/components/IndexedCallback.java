/*
 * Adapts a c_2 callback so that, whatever Integer it receives, it calls the wrapped callback with
 * the index fixed at construction.
 */
package app.ui.components;

import cr.c0_2;
import qr.c_2;

public final class IndexedCallback implements c_2 {
    public final int $r8$classId;
    public final c_2 delegate;
    public final int index;

    public IndexedCallback(int i, int i2, c_2 callback) {
        this.$r8$classId = i2;
        this.delegate = callback;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // Both branches do the same thing, so $r8$classId never changes the result. The incoming
        // value is only cast and unboxed, and a non-Integer argument throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                this.delegate.invoke(Integer.valueOf(this.index));
                break;
            default:
                this.delegate.invoke(Integer.valueOf(this.index));
                break;
        }
        return c0_2.a;
    }
}
