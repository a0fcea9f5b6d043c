package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

public enum FormType {
    PRELIMINARY,
    CONTRACT,
    EXPLANATORY;

    /**
     * This is built once when the enum loads and shared by every getEntries caller.
     */
    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
