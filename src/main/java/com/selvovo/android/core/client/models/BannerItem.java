package com.selvovo.android.core.client.models;

/**
 * Contract for a banner: an image URL to display and an action URL.
 */
public interface BannerItem {
    String getActionUrl();

    String getDisplayImageUrl();
}
