/*
 * Enum of seven action types: campaign earning and spending, manual addition and subtraction,
 * expiry, and return earning and spending. getEntries returns them in declaration order.
 */
package com.selvovo.android.core.client.models;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionType {
    CampaignEarning,
    CampaignSpending,
    ManualAddition,
    ManualSubtraction,
    Expire,
    ReturnEarning,
    ReturnSpending;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
