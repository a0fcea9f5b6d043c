/*
 * Enum of authentication methods, each holding a string value; its single entry PHONE_NUMBER maps
 * to phoneNumber. @Keep stops code shrinking from removing or renaming it.
 */
package com.selvovo.android.core.analytics.firebase;

import androidx.annotation.Keep;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AuthenticationMethod {
    PHONE_NUMBER("phoneNumber");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private AuthenticationMethod(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
