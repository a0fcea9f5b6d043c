/*
 * Wraps a call that renders a list of items as a two-argument callback taking a composer and an
 * Integer. Kind 0 calls UiHelpers2.overflowCount, kinds 1 and 2 call
 * ShopUiUtils.productImageStack, and any other value calls AppUiKt.ProductImageRow. Every branch
 * except kind 1 passes a0_2.G(1) as the last argument.
 */
package app.cloud.work;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import app.ui.util.UiHelpers2;

import app.shop.widgets.ShopUiUtils;

import app.ui.AppUiKt;

import java.util.ArrayList;

import qr.e_2;

public final class OrderListLambda implements e_2 {

    // Selects which composable invoke() renders.
    public final int kind;
    public final ArrayList items;
    public OrderListLambda(ArrayList arrayList, int i, int kind) {
        this.kind = kind;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                int i = a0_2.G(1);
                UiHelpers2.overflowCount(this.items, composer, i);
                break;
            case 1:
                s_2 composer2 = (s_2) obj;
                // Only kind 1 reads the Integer. Its low bit goes to T, and the second argument is
                // false only when the low two bits equal 2, so 2 or 6 gives false and 3 gives
                // true.
                int intValue = ((Integer) obj2).intValue();
                // Renders only when the composer asks for it, otherwise skips the group.
                if (composer2.T(intValue & 1, (intValue & 3) != 2)) {
                    // Passes 0 directly where the other branches pass a0_2.G(1).
                    ShopUiUtils.productImageStack(this.items, composer2, 0);
                } else {
                    composer2.W();
                }
                return c0_2.a;
            case 2:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                int i3 = a0_2.G(1);
                ShopUiUtils.productImageStack(this.items, composer3, i3);
                break;
            default:
                s_2 composer4 = (s_2) obj;
                ((Integer) obj2).getClass();
                int i4 = a0_2.G(1);
                AppUiKt.ProductImageRow(this.items, composer4, i4);
                break;
        }
        return c0_2.a;
    }

    public OrderListLambda(ArrayList arrayList) {
        this.kind = 1;
        this.items = arrayList;
    }
}
