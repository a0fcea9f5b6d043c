/*
 * Forwards six captured values to ShopComposables.renderProductImage. It also passes the first
 * invoke argument cast to s_2 and the result of a0_2.G on $changed with its lowest bit set.
 */
package app.home;

import app.gratis.compose.ShopComposables;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import navigation.Navigator;
import qr.e_2;

public final class TextStyleAction implements e_2 {

    public final String $action;

    public final String $canonicalDate;
    public final float size;

    public final Navigator callbacks;

    public final String item;

    public final String $caption;

    public final int $changed;

    /**
     * The arguments keep their order into the render call: str, str2, navigator, size, str3, str4.
     * Swapping two strings here swaps them in the output.
     */
    public TextStyleAction(String str, String str2, Navigator navigator, float size, String str3, String str4, int changed) {
        this.item = str;
        this.$action = str2;
        this.callbacks = navigator;
        this.size = size;
        this.$canonicalDate = str3;
        this.$caption = str4;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object item, Object action) {
        s_2 canonicalDate = (s_2) item;
        ShopComposables.renderProductImage(this.item, this.$action, this.callbacks, this.size, this.$canonicalDate, this.$caption, canonicalDate, a0_2.G(this.$changed | 1));
        return c0_2.a;
    }
}
