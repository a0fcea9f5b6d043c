/*
 * Holds a second ordinal lookup table for LocationSelectionType, mapping City to 1, District to 2
 * and Neighborhood to 3.
 */
package address.form;

import com.selvovo.android.core.client.models.LocationSelectionType;

public abstract class LocationTypeOrdinals {
    public static final int[] $SwitchMap$com$gratis$android$core$client$models$LocationSelectionType;

    static {
        // One slot per enum constant; unlisted constants stay 0, so a switch over this table
        // treats them as no match.
        int[] iArr = new int[LocationSelectionType.values().length];
        try {
            // The catch blocks let initialisation finish even if one of these constants cannot be
            // found at run time.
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
