package com.selvovo.android.core.analytics.firebase;

import androidx.annotation.Keep;

import app.shop.widgets.c_2;

import app.quadedex.a_2;

@Keep
public enum CreativeSlot {
    /**
     * Each slot reports its own string, such as "home_hero", through getValue; renaming a constant
     * does not change it.
     */
    HERO_BANNER("home_hero"),
    STORY("home_story"),
    BRAND_BANNER("home_brand"),
    CAMPAIGNS("home_campaign");

    private static final a_2 $ENTRIES = c_2.v(values());
    private final String value;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private CreativeSlot(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
