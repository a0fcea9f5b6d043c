/*
 * Enum of location levels City, District and Neighborhood, in that declared order, which
 * getEntries returns.
 */
package com.selvovo.android.core.client.models;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationSelectionType {
    City,
    District,
    Neighborhood;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
