/*
 * Enum of variant kinds in lower case: color, size, volume and assortment, listed by getEntries in
 * that order.
 */
package com.selvovo.android.core.client.models;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VariantsType {
    color,
    size,
    volume,
    assortment;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
