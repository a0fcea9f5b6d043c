package com.selvovo.android.core.analytics.firebase;

import androidx.annotation.Keep;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

@Keep
public enum AuthenticationMethod {
    /**
     * getValue returns "phoneNumber", so renaming the constant leaves the reported string
     * unchanged.
     */
    PHONE_NUMBER("phoneNumber");

    private static final a_2 $ENTRIES = c_2.v(values());
    private final String value;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private AuthenticationMethod(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
