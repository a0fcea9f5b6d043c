/*
 * Renders a product section from a list, callbacks and two strings, handing on the first invoke
 * argument cast to s_2 and returning c0_2.a.
 */
package app.home;

import app.ui.util.ProductSectionKt;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import java.util.List;
import navigation.Navigator;
import qr.e_2;

public final class ProductSectionAction implements e_2 {
    public final int $default;

    public final Navigator callbacks;

    public final List item;

    public final String designToken;

    public final String property;

    /**
     * kind goes into $default. The strings keep their argument order: str becomes designToken and
     * str2 becomes property, and ProductSection receives them in that same order.
     */
    public ProductSectionAction(List list, Navigator navigator, String str, String str2, int flags, int kind) {
        this.$default = kind;
        this.item = list;
        this.callbacks = navigator;
        this.designToken = str;
        this.property = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same arguments, so the value of $default does
        // not change the output.
        switch (this.$default) {
            case 0:
                ProductSectionKt.ProductSection(this.item, this.callbacks, this.designToken, this.property, (s_2) obj, a0_2.G(1));
                return c0_2.a;
            default:
                List list = this.item;
                Navigator navigator = this.callbacks;
                String str = this.designToken;
                String str2 = this.property;
                ProductSectionKt.ProductSection(list, navigator, str, str2, (s_2) obj, a0_2.G(1));
                return c0_2.a;
        }
    }
}
