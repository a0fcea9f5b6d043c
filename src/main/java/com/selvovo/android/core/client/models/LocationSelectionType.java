package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

public enum LocationSelectionType {
    /**
     * Declaration order sets ordinal(): City is 0, District 1, Neighborhood 2.
     */
    City,
    District,
    Neighborhood;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
