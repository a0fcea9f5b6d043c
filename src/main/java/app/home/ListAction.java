/*
 * Picks one of five list renderers by id and passes it the stored items and callbacks, plus the
 * first invoke argument cast to s_2. Every branch returns c0_2.a, and the second argument is not
 * read. The fields are final, so one ListAction draws the same kind of list for its whole life.
 */
package app.home;

import app.shop.widgets.ShopUiUtils;
import app.ui.AppUiKt;
import app.ui.support.AppUtils;
import app.util2.ComposeHelpers;
import content.ContentBlockRendererKt;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import java.util.ArrayList;
import navigation.Navigator;
import qr.e_2;

public final class ListAction implements e_2 {

    public final ArrayList items;
    public final Navigator callbacks;
    // Selects which list composable is rendered.
    public final int id;

    public ListAction(ArrayList arrayList, Navigator navigator, int flags, int id) {
        this.id = id;
        this.items = arrayList;
        this.callbacks = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 3 select banners, content blocks, products and companies, in that order. Any
        // other value, negative ones included, falls to the order item list, so a new list kind
        // needs its own case before default.
        switch (this.id) {
            case 0:
                ArrayList arrayList = this.items;
                Navigator callbacks = this.callbacks;
                AppUiKt.bannerList(arrayList, callbacks, (s_2) obj, a0_2.G(1));
                return c0_2.a;
            case 1:
                ArrayList arrayList2 = this.items;
                Navigator callbacks2 = this.callbacks;
                ContentBlockRendererKt.renderBlockList(arrayList2, callbacks2, (s_2) obj, a0_2.G(1));
                return c0_2.a;
            case 2:
                ArrayList arrayList3 = this.items;
                Navigator callbacks3 = this.callbacks;
                AppUtils.productList(arrayList3, callbacks3, (s_2) obj, a0_2.G(1));
                return c0_2.a;
            case 3:
                ArrayList arrayList4 = this.items;
                Navigator callbacks4 = this.callbacks;
                ComposeHelpers.companyList(arrayList4, callbacks4, (s_2) obj, a0_2.G(1));
                return c0_2.a;
            default:
                ArrayList arrayList5 = this.items;
                Navigator callbacks5 = this.callbacks;
                ShopUiUtils.orderItemList(arrayList5, callbacks5, (s_2) obj, a0_2.G(1));
                return c0_2.a;
        }
    }
}
