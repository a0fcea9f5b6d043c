package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

/**
 * valueOf accepts only the exact uppercase names VOUCHER and GIFTCARD.
 */
public enum ReleaseUsageType {
    VOUCHER,
    GIFTCARD;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
