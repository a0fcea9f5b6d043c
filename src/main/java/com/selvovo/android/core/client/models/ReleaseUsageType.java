/*
 * Enum of two usage kinds, VOUCHER and GIFTCARD; getEntries returns both in declaration order.
 */
package com.selvovo.android.core.client.models;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReleaseUsageType {
    VOUCHER,
    GIFTCARD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
