/*
 * Hero banner data; BannerItem callers get mobileImageUrl for display, never imageUrl.
 */
package com.selvovo.android.core.client.models

data class HeroBanner(val mobileImageUrl: String, val url: String, val imageUrl: String?) : BannerItem {
    override fun getDisplayImageUrl() = mobileImageUrl
    override fun getActionUrl() = url
}
