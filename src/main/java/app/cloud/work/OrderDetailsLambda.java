/*
 * Wraps either of two composable calls as a two-argument callback that is given a composer and an
 * Integer. Kind 0, set by the first constructor, calls ComposeHelpers.OrderTrackingActions with an
 * order's status, delivery type, strings, navigator, view model and consignment. Kind 1, set by
 * the second constructor, reaches the default branch and calls ReceiveUtils.ReceiveSection with a
 * modifier, an alignment and five c_2 values. Both kinds share the typed navigator and title
 * fields but reuse the untyped slots for different types, so each constructor's assignments and
 * the casts in invoke must stay paired.
 */
package app.cloud.work;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import fg.ReceiveUtils;

import q8.z_2;

import app.util2.ComposeHelpers;

import app.orders2.ReturnProductsViewModel;

import qr.c_2;
import qr.e_2;

import unnamed.Consignment;
import unnamed.DeliveryType;
import unnamed.OrderStatus;

public final class OrderDetailsLambda implements e_2 {

    // Selects which composable invoke() renders.
    public final int kind;
    public final Object first;
    public final Object second;
    public final String title;
    public final Object third;
    public final Object fourth;
    public final z_2 navigator;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changed;
    /**
     * Sets kind 0. Here str becomes title and str4 goes to seventh, matching the argument order
     * that OrderTrackingActions receives in invoke.
     */
    public OrderDetailsLambda(OrderStatus status, DeliveryType deliveryType, String str, String str2, String str3, z_2 navigator, ReturnProductsViewModel returnProductsViewModel, Consignment consignment, String str4, int i) {
        this.kind = 0;
        this.first = status;
        this.second = deliveryType;
        this.title = str;
        this.third = str2;
        this.fourth = str3;
        this.navigator = navigator;
        this.fifth = returnProductsViewModel;
        this.sixth = consignment;
        this.seventh = str4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                int i2 = a0_2.G(this.changed | 1);
                ComposeHelpers.OrderTrackingActions((OrderStatus) this.first, (DeliveryType) this.second, this.title, (String) this.third, (String) this.fourth, this.navigator, (ReturnProductsViewModel) this.fifth, (Consignment) this.sixth, (String) this.seventh, composer2, i2);
                break;
            default:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                int i = a0_2.G(this.changed | 1);
                q2.p_2 modifier = (q2.p_2) this.first;
                q2.d_2 alignment = (q2.d_2) this.second;
                c_2 callback = (c_2) this.third;
                c_2 callback2 = (c_2) this.fourth;
                c_2 callback3 = (c_2) this.seventh;
                c_2 callback4 = (c_2) this.fifth;
                c_2 callback5 = (c_2) this.sixth;
                ReceiveUtils.ReceiveSection(this.navigator, this.title, modifier, alignment, callback, callback2, callback3, callback4, callback5, composer, i);
                break;
        }
        return c0_2.a;
    }

    /**
     * Sets kind 1, which has no case of its own and lands in the default branch. Here callback3 to
     * callback5 go to seventh, fifth and sixth, and invoke reads them back from those slots in the
     * same order.
     */
    public OrderDetailsLambda(z_2 navigator, String str, q2.p_2 modifier, q2.d_2 alignment, c_2 callback, c_2 callback2, c_2 callback3, c_2 callback4, c_2 callback5, int i) {
        this.kind = 1;
        this.navigator = navigator;
        this.title = str;
        this.first = modifier;
        this.second = alignment;
        this.third = callback;
        this.fourth = callback2;
        this.seventh = callback3;
        this.fifth = callback4;
        this.sixth = callback5;
        this.changed = i;
    }
}
