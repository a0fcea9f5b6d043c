package com.app.gratis.service.retterResponse.getHomePage

import com.google.gson.annotations.SerializedName

/**
 * The home page's best-seller section: one tab per category.
 */
data class BestSeller(
    @SerializedName("title") val title: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem?>? = null
)
