/*
 * Pairs a DetailedWishList with Long paging counters for current page, page total and product
 * total.
 */
package com.selvovo.android.core.client.models

data class WishListWithProducts (
    val wishList: DetailedWishList,

    val currentPage: Long,

    val totalPage: Long,

    val totalProduct: Long
)
