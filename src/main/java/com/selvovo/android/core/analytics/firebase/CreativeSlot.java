/*
 * Enum of creative slots, each paired with a home_ prefixed string value, such as HERO_BANNER with
 * home_hero. $ENTRIES caches the constants in declaration order for getEntries, and @Keep stops
 * shrinking from renaming them.
 */
package com.selvovo.android.core.analytics.firebase;

import androidx.annotation.Keep;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CreativeSlot {
    HERO_BANNER("home_hero"),
    STORY("home_story"),
    BRAND_BANNER("home_brand"),
    CAMPAIGNS("home_campaign");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private CreativeSlot(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
