package com.app.gratis.service.retterResponse.getHomePage

import com.google.gson.annotations.SerializedName

/**
 * One slide of the home page slider. link is where a tap leads; order is its place, sent with the
 * banner click event.
 */
data class BannersItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("order") val order: Int? = null
)
