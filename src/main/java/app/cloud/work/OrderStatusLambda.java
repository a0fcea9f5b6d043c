/*
 * Holds an order string, a reference, a delivery type and an order status, and passes all four to
 * one of two composables when invoked with a composer and an Integer. Kind 0 calls
 * DeliveryComposeHelpers.DeliveryCodeBanner and any other kind calls
 * AbstractTypedDecoder.showTrackingInfo. Both branches pass flags, with its low bit set, through
 * a0_2.G.
 */
package app.cloud.work;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import qr.e_2;

import app.shared2.AbstractTypedDecoder;

import unnamed.DeliveryType;
import unnamed.OrderStatus;

import yg.DeliveryComposeHelpers;

public final class OrderStatusLambda implements e_2 {
    // Selects which composable invoke() renders.
    public final int kind;


    public final String order;
    public final String reference;
    public final DeliveryType deliveryType;
    public final OrderStatus status;
    public final int flags;


    public OrderStatusLambda(String order, String reference, DeliveryType deliveryType, OrderStatus status, int flags, int kind) {
        this.kind = kind;
        this.order = order;
        this.reference = reference;
        this.deliveryType = deliveryType;
        this.status = status;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                // For example, flags 0 becomes 1 and flags 6 becomes 7 before G, while an odd
                // value is unchanged.
                int i = a0_2.G(this.flags | 1);
                DeliveryComposeHelpers.DeliveryCodeBanner(this.order, this.reference, this.deliveryType, this.status, composer, i);
                break;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                int i2 = a0_2.G(this.flags | 1);
                AbstractTypedDecoder.showTrackingInfo(this.order, this.reference, this.deliveryType, this.status, composer2, i2);
                break;
        }
        return c0_2.a;
    }
}
