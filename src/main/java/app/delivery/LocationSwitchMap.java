/*
 * Builds a switch lookup table over AddressType ordinals, with 2 at the INVOICE ordinal, 1 at
 * index 1 and 0 everywhere else.
 */
package app.delivery;

import checkout.AddressType;

import com.selvovo.android.core.client.models.LocationSelectionType;

public abstract class LocationSwitchMap {
    // Holds the AddressType table; the LocationSelectionType table is built but not kept.
    public static final int[] $SwitchMap$checkout$AddressType;

    static {
        final int[] addressTypes = new int[AddressType.values().length];
        try {
            // Index 1 is written directly, not through an ordinal, so if INVOICE also has ordinal
            // 1 its value of 2 replaces this 1.
            addressTypes[1] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        // Each try catches NoSuchFieldError, so a constant missing at run time leaves its slot at
        // 0.
        try {
            addressTypes[AddressType.INVOICE.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        final int[] array = new int[LocationSelectionType.values().length];
        try {
            array[LocationSelectionType.City.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            array[LocationSelectionType.District.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError2) {}
        try {
            array[LocationSelectionType.Neighborhood.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError3) {}
        $SwitchMap$checkout$AddressType = addressTypes;
    }
}
