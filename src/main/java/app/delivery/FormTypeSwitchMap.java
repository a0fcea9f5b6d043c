/*
 * Builds a lookup from FormType ordinals to the case numbers 1, 2 and 3 for PRELIMINARY, CONTRACT
 * and EXPLANATORY; every other constant maps to 0.
 */
package app.delivery;

import com.selvovo.android.core.client.models.FormType;

public abstract class FormTypeSwitchMap {
    public static final int[] $SwitchMap$com$gratis$android$core$client$models$FormType;

    static {
        final int[] array = new int[FormType.values().length];
        // Each write has its own try, so a constant missing at run time raises NoSuchFieldError
        // and leaves only its own slot at 0.
        try {
            array[FormType.PRELIMINARY.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            array[FormType.CONTRACT.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError2) {}
        try {
            array[FormType.EXPLANATORY.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError3) {}
        $SwitchMap$com$gratis$android$core$client$models$FormType = array;
    }
}
