/*
 * Describes the JSON body of a product search query, with each key fixed by SerializedName. Every
 * field defaults to null, so a caller passes only the criteria it needs and leaves the rest unset.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only sortBy, inStock, priceRange and filters are readable from Kotlin; the other fields can be
 * set only through the constructor or copy, and are read back by Gson and parceling.
 */
@Parcelize
data class Query(
    @SerializedName("extendedAggs")
    private val extendedAggs: Boolean? = null,
    @SerializedName("searchTerm")
    private val searchTerm: String? = null,
    @SerializedName("size")
    private val size: Int? = null,
    @SerializedName("sortBy")
    val sortBy: List<SortByItem?>? = null,
    @SerializedName("matchTerms")
    private val matchTerms: List<String?>? = null,
    @SerializedName("range")
    private val range: Range? = null,
    @SerializedName("from")
    private val from: Int? = null,
    @SerializedName("inStock")
    val inStock: Boolean? = null,
    @SerializedName("priceRange")
    val priceRange: PriceRange? = null,
    @SerializedName("tags")
    private val tags: List<String?>? = null,
    @SerializedName("filters")
    val filters: List<FiltersItem?>? = null,
    @SerializedName("url")
    private val url: String? = null
) : Parcelable
