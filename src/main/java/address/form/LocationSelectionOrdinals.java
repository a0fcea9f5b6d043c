/*
 * Builds a table that turns a LocationSelectionType ordinal into a fixed case number: City becomes
 * 1, District 2 and Neighborhood 3.
 */
package address.form;

import com.selvovo.android.core.client.models.LocationSelectionType;

public abstract class LocationSelectionOrdinals {
    public static final int[] $SwitchMap$com$gratis$android$core$client$models$LocationSelectionType;

    static {
        // Sized to the enum's current constant count, so every ordinal has a slot; any constant
        // not listed below keeps the value 0.
        int[] iArr = new int[LocationSelectionType.values().length];
        try {
            // A missing constant throws NoSuchFieldError, which is swallowed so the other entries
            // are still filled.
            iArr[LocationSelectionType.City.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LocationSelectionType.District.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LocationSelectionType.Neighborhood.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$gratis$android$core$client$models$LocationSelectionType = iArr;
    }
}
