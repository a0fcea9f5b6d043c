package com.app.gratis.service.retterResponse.getHomePage

import com.google.gson.annotations.SerializedName

/**
 * The answer of CMS.getHomePage: the slider's banners, the block banner cards, the best-seller
 * tabs and the discover section.
 */
data class GetHomePageResponse(
    @SerializedName("banners") val banners: List<BannersItem>? = null,
    @SerializedName("cards") val cards: List<CardsItem?>? = null,
    @SerializedName("bestSeller") val bestSeller: BestSeller? = null,
    @SerializedName("homePageDiscover") val homePageDiscover: HomePageDiscover? = null
)
