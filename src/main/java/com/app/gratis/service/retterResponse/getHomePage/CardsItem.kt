package com.app.gratis.service.retterResponse.getHomePage

import com.google.gson.annotations.SerializedName

/**
 * One block banner card of the home page. Cards with the same title count as the same item when
 * the list is diffed.
 */
data class CardsItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("order") val order: Int? = null
)
