/*
 * Captures the arguments of a ReceiveUtils.searchProductItem call and replays them when invoked
 * with a composer and an Integer. Each replay renders the item again with the same product, texts,
 * navigator and callbacks; only the composer comes from the call.
 */
package app.cart;

import com.selvovo.android.core.client.models.SearchProduct;

import app.ui.product.ReceiveUtils;

import app.cloud.a0_2;
import app.cloud.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class ProductSearchContent implements Function2 {
    public final z_2 navigator;
    public final SearchProduct product;
    public final boolean flag;
    public final String firstText;
    public final String secondText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Bit flags forwarded to searchProductItem: changed is adjusted on each call, while defaults
     * is passed as given.
     */
    public final int changed;
    public final int defaults;

    public ProductSearchContent(z_2 navigator, SearchProduct searchProduct, boolean flag, String firstText, String secondText, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        this.navigator = navigator;
        this.product = searchProduct;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();

        // The Integer argument above is only null-checked. The flags passed on come from changed
        // with its lowest bit set, then run through a0_2.G; for example, changed = 4 gives 5
        // before a0_2.G.
        int updatedFlags = a0_2.G(this.changed | 1);
        z_2 navigator = this.navigator;
        SearchProduct searchProduct = this.product;
        boolean flag = this.flag;
        String str = this.firstText;
        String str2 = this.secondText;
        Function0 function0 = this.firstAction;
        Function0 function02 = this.secondAction;
        ReceiveUtils.searchProductItem(navigator, searchProduct, flag, str, str2, function0, function02, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }

}
