package com.selvovo.android.core.client.models;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

/**
 * The constant names are used as they stand, so renaming one changes name() and what valueOf
 * accepts.
 */
public enum ActionType {
    CampaignEarning,
    CampaignSpending,
    ManualAddition,
    ManualSubtraction,
    Expire,
    ReturnEarning,
    ReturnSpending;

    private static final a_2 $ENTRIES = c_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
