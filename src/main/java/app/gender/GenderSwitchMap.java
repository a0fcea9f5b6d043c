/*
 * Maps Gender ordinals to the switch case numbers 1, 2 and 3 for MALE, FEMALE and
 * DO_NOT_WANT_TO_SPECIFY, leaving 0 for any other constant.
 */
package app.gender;

import com.selvovo.android.core.client.models.Gender;

public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$com$gratis$android$core$client$models$Gender;

    static {
        final int[] array = new int[Gender.values().length];
        // Each assignment catches NoSuchFieldError on its own, so a constant absent at run time
        // leaves only its own slot at 0.
        try {
            array[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            array[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        try {
            array[Gender.DO_NOT_WANT_TO_SPECIFY.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
        $SwitchMap$com$gratis$android$core$client$models$Gender = array;
    }
}
