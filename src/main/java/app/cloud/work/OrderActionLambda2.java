/*
 * Packs the arguments of one of three composable calls into a single callback that needs only a
 * composer and an Integer when invoked. The constructors store values in generic slots, and invoke
 * picks the target by kind and casts each slot back. Kind 0 calls ShopComposables.OrderActionBar,
 * kind 1 calls HandlerHolder.VariantImageGallery, and any other value calls
 * StoreMapComposables.StoreMapContent. Each branch passes changed, with its low bit set, through
 * a0_2.G and returns c0_2.a.
 */
package app.cloud.work;

import android.content.Context;

import app.ui2.Coordinator;

import com.selvovo.android.core.client.models.ImageUrl;
import com.selvovo.android.core.client.models.MapItem;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import j0.HandlerHolder;

import variant.vm.VariantViewModel;

import java.util.ArrayList;
import java.util.List;

import q8.z_2;

import app.orders2.ReturnProductsViewModel;

import qr.a_2;
import qr.e_2;

import unnamed.DeliveryType;

import app.gratis.compose.ShopComposables;

import app.store.map.StoreMapComposables;

public final class OrderActionLambda2 implements e_2 {

    // Selects which composable invoke() renders.
    public final int kind;
    public final boolean flag;
    public final Object instance;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    /**
     * Takes kind explicitly and keeps the Coordinator in instance. Invoke's kind 0 branch casts
     * instance to String, so values built here only match kinds other than 0.
     */
    public OrderActionLambda2(boolean z, Coordinator it, Object obj, Object obj2, Object obj3, Object obj4, int i, int kind) {
        this.kind = kind;
        this.flag = z;
        this.instance = it;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.changed = i;
    }

    /**
     * Fixes kind to 0 and writes each value into the slot that branch reads: the
     * ReturnProductsViewModel goes to third, the DeliveryType to fourth and the second String to
     * second. Moving any assignment breaks the matching cast in invoke.
     */
    public OrderActionLambda2(boolean z, String it, ReturnProductsViewModel obj, DeliveryType obj2, String obj3, z_2 obj4, int i) {
        this.kind = 0;
        this.flag = z;
        this.instance = it;
        this.third = obj;
        this.fourth = obj2;
        this.second = obj3;
        this.fifth = obj4;
        this.changed = i;
    }

    @Override // qr.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).intValue();
                // For example, a changed value of 4 becomes 5 before it reaches G, while 5 stays
                // 5.
                int i = a0_2.G(this.changed | 1);
                ShopComposables.OrderActionBar(this.flag, (String) this.instance, (ReturnProductsViewModel) this.third, (DeliveryType) this.fourth, (String) this.second, (z_2) this.fifth, composer, i);
                break;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int i2 = a0_2.G(this.changed | 1);
                HandlerHolder.VariantImageGallery(this.flag, (Coordinator) this.instance, (ImageUrl) this.second, (ArrayList) this.third, (VariantViewModel) this.fourth, (a_2) this.fifth, composer2, i2);
                break;
            default:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                int i3 = a0_2.G(this.changed | 1);
                StoreMapComposables.StoreMapContent(this.flag, (Coordinator) this.instance, (a_2) this.second, (MapItem) this.third, (List) this.fourth, (Context) this.fifth, composer3, i3);
                break;
        }
        return c0_2.a;
    }
}
