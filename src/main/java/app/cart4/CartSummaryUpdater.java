/*
 * Renders ComposeUtils.CartSummaryBar from the values captured at construction. The first argument
 * is cast to s_2; the second must be an Integer, or the cast throws.
 */
package app.cart4;

import com.selvovo.android.core.client.models.CartSummary;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import qr.a_2;
import qr.e_2;

import app.ui.support2.ComposeUtils;

public final class CartSummaryUpdater implements e_2 {
    public final a_2 onClick;
    public final a_2 onChange;
    public final CartSummary cartSummary;
    public final int sectionIndex;
    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    public final String label;

    public final int changeCounter;
    public final int flags;


    /**
     * Parameters map as follows: function0 becomes onChange, function02 becomes onClick, i3
     * becomes flags and i4 becomes changeCounter.
     */
    public CartSummaryUpdater(int i, CartSummary cartSummary, int i2, a_2 function0, boolean z, boolean z2, String str, a_2 function02, int i3, int i4) {
        this.sectionIndex = i;
        this.cartSummary = cartSummary;
        this.mode = i2;
        this.onChange = function0;
        this.enabled = z;
        this.visible = z2;
        this.label = str;
        this.onClick = function02;
        this.flags = i3;
        this.changeCounter = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before a0_2.G, so flags 4 becomes 5 and flags 5 stays 5.
        int changed = a0_2.G(this.flags | 1);
        // changeCounter goes in unchanged as the last argument, after the value computed from
        // flags.
        ComposeUtils.CartSummaryBar(this.sectionIndex, this.cartSummary, this.mode, this.onChange, this.enabled, this.visible, this.label, this.onClick, (s_2) obj, changed, this.changeCounter);
        return c0_2.a;
    }
}
