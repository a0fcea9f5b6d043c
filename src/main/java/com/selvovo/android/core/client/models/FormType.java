/*
 * Enum of three form kinds, PRELIMINARY, CONTRACT and EXPLANATORY, which getEntries lists in
 * declaration order.
 */
package com.selvovo.android.core.client.models;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormType {
    PRELIMINARY,
    CONTRACT,
    EXPLANATORY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
