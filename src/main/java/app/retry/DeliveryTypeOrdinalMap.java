/*
 * Maps each DeliveryType ordinal to a switch case number: ONLINE to 1 and STORE to 2. Any other
 * constant, or one absent at run time, stays 0.
 */
package app.retry;

import unnamed.DeliveryType;

public abstract class DeliveryTypeOrdinalMap {
    public static final int[] $SwitchMap$unnamed$DeliveryType;

    static {
        int[] ordinals = new int[DeliveryType.values().length];
        try {
            ordinals[DeliveryType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeliveryType.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DeliveryType = ordinals;
    }
}
