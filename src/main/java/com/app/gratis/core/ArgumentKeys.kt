/*
 * Gathers the keys that senders and readers of navigation arguments share, and the type codes the
 * favourite flow checks before reading its Parcelable. productId holds the same string as
 * BundleKeys.productId, so either constant reads an argument written under the other.
 */
package com.app.gratis.core

/**
 * Navigation argument keys, and the type codes that tell the favourite flow which kind of item its
 * Parcelable is.
 */
object ArgumentKeys {

    /** The Parcelable item of the favourite flow; the same key as BundleKeys.PARCELABLE. */
    const val parcelable = BundleKeys.PARCELABLE

    /** A placed order (an OrdersItem). */
    const val orderItem = "orderItem"

    /**
     * Returns the same string as orderItem, for callers that use a function.
     */
    @JvmStatic
    fun getOrderKey() = orderItem

    /** Type codes: the Parcelable is a search result DataItem. */
    const val searchType = "search"

    /** A DataItem of a product list. */
    const val listingType = "listing"

    /** A RetterProductDetailResponse. */
    const val productDetailType = "productDetail"

    /** A LastVisitedEntity. Any other type means a cart ItemsItem. */
    const val lastVisitedType = "lastVisited"

    /** A product's id (the product page's tabs and the review dialog). */
    const val productId = "productId"

    /** The first page of a product's reviews (a GetReviewsResponse). */
    const val reviews = "reviews"

    /** A product page's RetterProductDetailResponse, handed to its features tab. */
    @JvmStatic
    fun productDetailResponseKey() = "productDetailResponse"

    /** The address the address form edits (an AddressesItem; none: a new address). */
    @JvmStatic
    fun address() = "address"
}
