/*
 * Composable lambda over a FormStatePair and a c_2 controller, with caseIndex picking the branch.
 * Case 0 passes the state to controller.c with an Integer 0 when T accepts the low bits of the int
 * argument, and otherwise calls W. Every other case renders ClickComposables.StatefulContainer
 * with a0_2.G(49). Both branches return c0_2.a.
 */
package app.checkout2;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import l2.c_2;

import qr.e_2;

public final class CheckoutSheetLambda implements e_2 {
    public final int caseIndex;
    public final c_2 controller;
    public final FormStatePair state;

    @Override
    public final Object invoke(final Object value, final Object o) {
        final s_2 composer = (s_2)value;
        switch (this.caseIndex) {
            default: {
                ClickComposables.StatefulContainer(this.state, this.controller, composer, a0_2.G(49));
                break;
            }
            case 0: {
                // Same bit test as the checkout action: o = 3 gives T(1, true) and o = 2 gives
                // T(0, false).
                if (composer.T(((int)o & 0x1), (((int)o & 0x3) != 0x2))) {
                    final c_2 controller = this.controller;
                    final FormStatePair state = this.state;
                    final int n = 0;
                    controller.c(state, composer, (Integer)n);
                }
                else {
                    composer.W();
                }
                break;
            }
        }
        return c0_2.a;
    }

    // The int argument is ignored; this constructor always selects case 1.
    public CheckoutSheetLambda(final FormStatePair formStatePair, final c_2 composableLambda, final int marker) {
        this.caseIndex = 1;
        this.state = formStatePair;
        this.controller = composableLambda;
    }

    /**
     * Selects case 0, the controller branch; the other constructor selects the StatefulContainer
     * branch.
     */
    public CheckoutSheetLambda(final c_2 controller, final FormStatePair state) {
        this.caseIndex = 0;
        this.controller = controller;
        this.state = state;
    }
}
