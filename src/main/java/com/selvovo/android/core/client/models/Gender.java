package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import com.selvovo.android.R;

import app.quadedex.a_2;

public enum Gender {
    /**
     * Each constant holds a string resource id, not text; resolve it through resources before
     * display.
     */
    FEMALE(R.string.female),
    MALE(R.string.male),
    DO_NOT_WANT_TO_SPECIFY(R.string.unspecified);

    private static final a_2 $ENTRIES = c_2.v(values());
    private final int value;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private Gender(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
