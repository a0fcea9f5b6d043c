package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

/**
 * The names are lowercase; name() and valueOf use them exactly, so case matters.
 */
public enum Effect {
    product,
    cart;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
