/*
 * Enum of stock levels from HIGH down to NONE, so ordinal order runs from the most stock to none.
 */
package com.selvovo.android.core.client.models;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StockStatus {
    HIGH,
    MEDIUM,
    LOW,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
