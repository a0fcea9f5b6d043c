/*
 * Runs one of four UI branches, picked by caseIndex, each time it is invoked with a composer
 * object and an int. Cases 1 and 2 and the default branch test the low bits of the int through T.
 * When the test passes, they take the value from Q, or store a fresh InvokeAction wrapping action
 * through n0, and hand it to a rendering call; when it fails, they call W instead. Case 0 passes
 * action straight to ClickComposables.ClickableItem. Every branch returns c0_2.a.
 */
package app.checkout2;

import app.cart.summary.InvokeAction;
import app.store.map.StoreMapComposables;

import app.ui2.b3_2;
import app.ui2.s0_2;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import db.AppUiHelpers;

import qr.a_2;
import qr.e_2;

public final class CheckoutActionLambda implements e_2 {
    /**
     * Passed to f for the change check and wrapped inside each InvokeAction; case 0 hands it over
     * unwrapped.
     */
    public final a_2 action;
    /**
     * 0 selects ClickableItem, 1 the drag-down handler, 2 clusterPanelLambda, and any other value
     * permissionDialogLambda.
     */
    public final int caseIndex;

    // The int argument is ignored; this constructor always selects case 0.
    public CheckoutActionLambda(final int marker, final a_2 action) {
        this.caseIndex = 0;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value, final Object o) {
        final int caseIndex = this.caseIndex;
        final s_2 composer = (s_2)value;
        final int intValue = (int)o;
        switch (caseIndex) {
            default: {
                // Worked example: o = 2 gives intValue & 0x1 = 0 and (2 & 0x3) != 0x2 false, so T
                // gets (0, false); o = 3 gives T(1, true).
                if (composer.T(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final a_2 action = this.action;
                    final boolean changed = composer.f(action);
                    value = composer.Q();
                    // A new InvokeAction is built and stored only when f reports a change for
                    // action or Q returned the d2.m_2.a marker; otherwise the value from Q is
                    // passed on as it is.
                    if (changed || value == d2.m_2.a) {
                        value = new InvokeAction(23, action);
                        composer.n0(value);
                    }
                    // The cast relies on the value from Q being an a_2 whenever no new
                    // InvokeAction replaced it.
                    final a_2 function01 = (a_2)value;
                    b3_2.n(function01, null, false, null, null, null, null, StoreMapComposables.permissionDialogLambda, composer, 805306368, 510);
                }
                else {
                    composer.W();
                }
                break;
            }
            case 2: {
                if (composer.T(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final a_2 action2 = this.action;
                    final boolean changed2 = composer.f(action2);
                    value = composer.Q();
                    if (changed2 || value == d2.m_2.a) {
                        // Each branch uses its own InvokeAction code: 23 in the default branch, 22
                        // here and 7 in case 1.
                        value = new InvokeAction(22, action2);
                        composer.n0(value);
                    }
                    final a_2 function02 = (a_2)value;
                    b3_2.n(function02, null, false, null, null, null, null, StoreMapComposables.clusterPanelLambda, composer, 805306368, 510);
                }
                else {
                    composer.W();
                }
                break;
            }
            case 1: {
                if (composer.T(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final s0_2 instance3 = s0_2.a;
                    final a_2 action3 = this.action;
                    final boolean changed3 = composer.f(action3);
                    value = composer.Q();
                    if (changed3 || value == d2.m_2.a) {
                        value = new InvokeAction(7, action3);
                        composer.n0(value);
                    }
                    // Case 1 wraps its InvokeAction with AppUiHelpers.dragDownHandler and passes
                    // the result to s0_2.a.a, with zeros and null for the remaining arguments.
                    instance3.a(AppUiHelpers.dragDownHandler(q2.m_2.a, (a_2)value, composer, 6), 0.0f, 0.0f, null, 0L, composer, 196608, 30);
                }
                else {
                    composer.W();
                }
                break;
            }
            case 0: {
                // Case 0 skips the bit test and the Q/n0 step entirely.
                ClickComposables.ClickableItem(this.action, composer, a0_2.G(1));
                break;
            }
        }
        return c0_2.a;
    }

    /**
     * This is the only constructor that keeps caseIndex as given; the byte argument is not read.
     */
    public CheckoutActionLambda(final a_2 action, final int caseIndex, final byte marker) {
        this.caseIndex = caseIndex;
        this.action = action;
    }
}
