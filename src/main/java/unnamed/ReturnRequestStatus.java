/*
 * Six return-request states with no attached data. getEntries returns them as a list built once
 * from values().
 */
package unnamed;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


@Keep
public enum ReturnRequestStatus {
    IN_PROGRESS,
    RECEIVED,
    IN_TRANSIT,
    APPROVED,
    DENIED,
    PARTIAL_APPROVED;


    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }


}
