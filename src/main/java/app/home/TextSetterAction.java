package app.home;

import cr.c0_2;
import app.cloud.e1_2;
import qr.a_2;

public final class TextSetterAction implements a_2 {
    public final int item;

    public final e1_2 state;

    public final String property;

    public TextSetterAction(String str, e1_2 state, int item) {
        this.item = item;
        this.property = str;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same write, so item never changes the effect. Each call sets state
        // to the string fixed at construction.
        switch (this.item) {
            case 0:
                this.state.setValue(this.property);
                return c0_2.a;
            case 1:
                this.state.setValue(this.property);
                return c0_2.a;
            case 2:
                this.state.setValue(this.property);
                return c0_2.a;
            case 3:
                this.state.setValue(this.property);
                return c0_2.a;
            default:
                this.state.setValue(this.property);
                return c0_2.a;
        }
    }
}
