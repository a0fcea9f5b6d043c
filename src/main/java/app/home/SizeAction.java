/*
 * Computes, as an m4.f, the offset that places contentSize in the middle of item.
 */
package app.home;

import qr.a_2;

public final class SizeAction implements a_2 {

    public final float contentSize;
    public final float item;
    public final int id;

    /**
     * Both sizes are fixed here, so each call of invoke returns the same value. id picks a case,
     * but every case runs the same formula.
     */
    public SizeAction(float item, float contentSize, int id) {
        this.id = id;
        this.item = item;
        this.contentSize = contentSize;
    }

    // Half of the space left around the content, never negative.
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // With item 100 and contentSize 60 this gives 20. With item 50 and contentSize 80
                // it gives -15, which the check below turns into 0.
                float offset = (this.item - this.contentSize) / 2;
                if (offset < 0) {
                    offset = 0;
                }
                return new m4.f(offset);
            }
            case 1: {
                float offset = (this.item - this.contentSize) / 2;
                if (offset < 0) {
                    offset = 0;
                }
                return new m4.f(offset);
            }
            case 2: {
                float offset = (this.item - this.contentSize) / 2;
                if (offset < 0) {
                    offset = 0;
                }
                return new m4.f(offset);
            }
            default: {
                float offset = (this.item - this.contentSize) / 2;
                if (offset < 0) {
                    offset = 0;
                }
                return new m4.f(offset);
            }
        }
    }
}
