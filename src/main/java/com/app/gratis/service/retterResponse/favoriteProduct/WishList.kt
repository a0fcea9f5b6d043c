/*
 * Gson-mapped, Parcelable wish list holding an id, a name, product entries, and creation and
 * update times as Long numbers.
 */
package com.app.gratis.service.retterResponse.favoriteProduct

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WishList(

	@field:SerializedName("listId")
	val listId: String? = null,

	@field:SerializedName("createdAt")
	val createdAt: Long? = null,

	@field:SerializedName("listName")
	val listName: String? = null,

	@field:SerializedName("products")
	val products: List<ProductsItem?>? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: Long? = null
) : Parcelable
