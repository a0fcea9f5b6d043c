/*
 * Enum of gender choices, each holding the string resource id of its label. getValue returns an
 * int to resolve through resources, not the text itself, and DO_NOT_WANT_TO_SPECIFY maps to
 * R.string.unspecified.
 */
package com.selvovo.android.core.client.models;


import com.selvovo.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
    FEMALE(R.string.female),
    MALE(R.string.male),
    DO_NOT_WANT_TO_SPECIFY(R.string.unspecified);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private Gender(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
