/*
 * Carries eight Boolean flags, one for each named homepage content type: banners, brand stories,
 * categories, brand banners, campaigns, gratis brands, gratis beauty and prominent brands.
 */
package com.selvovo.android.core.client.models

data class HomepageContentStatuses(val homepageBanners : Boolean,
                                   val brandStories : Boolean,
                                   val categories : Boolean,
                                   val brandBanners : Boolean,
                                   val campaigns : Boolean,
                                   val gratisBrands : Boolean,
                                   val gratisBeauty : Boolean,
                                   val prominentBrands : Boolean
                                   )
