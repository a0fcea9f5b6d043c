/*
 * Gathers the home page's sections into one immutable value; every field is non-null, so each
 * section must be present, even as an empty list.
 */
package com.selvovo.android.core.client.models

data class HomePage(
    val bestSeller: BestSeller,
    val banners: List<Banner>,
    val homePageDiscover: HomePageDiscover,
    val cards: List<Card>,
    val prominentBrands: List<ProminentBrand>,
    val gratisBrands: List<ProminentBrand>,
    val gratisBeauty: GratisBeauty,
    val homepageBanners: List<HomepageBanner>,
    val brandBanners: List<BrandBanner>,
    val brandStories: List<BrandStory>,
    val categories: List<HomeCategory>,
    val campaigns: List<HomePageCampaign>,
    val segmentify: List<Segmentify>,
    val homepageContentStatuses: HomepageContentStatuses
)
