package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

public enum StockStatus {
    /**
     * ordinal() runs from HIGH at 0 to NONE at 3, in declaration order.
     */
    HIGH,
    MEDIUM,
    LOW,
    NONE;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
