package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

public enum VariantsType {
    /**
     * The names are lowercase; valueOf throws IllegalArgumentException for any other spelling,
     * such as "Color".
     */
    color,
    size,
    volume,
    assortment;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
