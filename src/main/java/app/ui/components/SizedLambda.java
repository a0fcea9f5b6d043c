/*
 * Stores the arguments of one ArrowRowKt.showNavigableMessage call and replays it with the
 * composer given to invoke. The arguments are two ints, a nullable Integer, a z_2, a String and an
 * a_2.
 */
package app.ui.components;

import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import q8.z_2;
import qr.a_2;
import qr.e_2;

public final class SizedLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final int action;
    public final Integer alignItems;
    public final String enabled;
    public final a_2 layoutType;
    public final z_2 modifier;
    public final int shape;

    /**
     * i becomes action and i2 becomes shape, and invoke passes the fields in this same order.
     */
    public SizedLambda(int i, int i2, Integer num, z_2 navigator, String str, a_2 function0, int i3, int i4) {
        this.action = i;
        this.shape = i2;
        this.alignItems = num;
        this.modifier = navigator;
        this.enabled = str;
        this.layoutType = function0;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // The low bit of $$changed is forced on before a0_2.G, and $$default is passed as stored.
        int G = a0_2.G(this.$$changed | 1);
        ArrowRowKt.showNavigableMessage(this.action, this.shape, this.alignItems, this.modifier, this.enabled, this.layoutType, composer, G, this.$$default);
        return c0_2.a;
    }
}
