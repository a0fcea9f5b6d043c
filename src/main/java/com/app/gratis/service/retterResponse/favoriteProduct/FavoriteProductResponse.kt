/*
 * Gson-mapped, Parcelable response carrying one wish list plus paging counts; each field is
 * nullable and stays null when its JSON key is absent.
 */
package com.app.gratis.service.retterResponse.favoriteProduct

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteProductResponse(

	@field:SerializedName("wishList")
	val wishList: WishList? = null,

	@field:SerializedName("totalPage")
	val totalPage: Int? = null,

	@field:SerializedName("totalProduct")
	val totalProduct: Int? = null,

	@field:SerializedName("currentPage")
	val currentPage: Int? = null
) : Parcelable
