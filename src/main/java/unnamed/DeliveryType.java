/*
 * Two delivery types. getEntries returns the list of constants, built once from values().
 */
package unnamed;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


@Keep
public enum DeliveryType {

    STORE,
    ONLINE;


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
