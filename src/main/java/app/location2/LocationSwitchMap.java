/*
 * Builds an int lookup array sized by the number of LocationType constants, with only index 1 set
 * to case 1 and all other entries left 0.
 */
package app.location2;

// Switch table for LocationType.
public abstract class LocationSwitchMap {
    public static final int[] $SwitchMap$app$location2$LocationType;

    static {
        int[] is = new int[LocationType.values().length];
        try {
            LocationType city = LocationType.City;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$location2$LocationType = is;
    }
}
