/*
 * Renders either a product row or a payment screen, chosen by which constructor built the
 * instance, and returns c0_2.a. The first invoke argument is cast to s_2, and the second is not
 * read.
 */
package search.product;

import app.search.SearchProductItems;
import app.ui.util.FindPaymentScreenKt;
import com.selvovo.android.core.client.models.SearchProduct;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import qr.e_2;

public final class SearchProductAction implements e_2 {
    // 0 renders a search product, otherwise the payment screen for a string value.
    public final int $default;
    public final Object value;
    /**
     * In mode 0, $arg is combined with 1 by bitwise or before it goes to a0_2.G. In mode 1, $arg
     * goes to FindPaymentScreen directly and a0_2.G receives 1.
     */
    public final int $arg;

    public SearchProductAction(SearchProduct searchProduct, int arg) {
        this.$default = 0;
        this.value = searchProduct;
        this.$arg = arg;
    }

    public SearchProductAction(String str, int arg, int flags) {
        this.$default = 1;
        this.value = str;
        this.$arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$default) {
            case 0:
                SearchProduct searchProduct = (SearchProduct) this.value;
                SearchProductItems.productRow(searchProduct, (s_2) obj, a0_2.G(this.$arg | 1));
                return c0_2.a;
            default:
                FindPaymentScreenKt.FindPaymentScreen((String) this.value, this.$arg, (s_2) obj, a0_2.G(1));
                return c0_2.a;
        }
    }
}
