/*
 * Gson-mapped, Parcelable wish-list entry pairing a search-result product with its id, stock count
 * and prices.
 */
package com.app.gratis.service.retterResponse.favoriteProduct

import android.os.Parcelable
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.search.Prices
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsItem(

	@field:SerializedName("product")
	val product: DataItem? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("stock")
	val stock: Int? = null,

	@field:SerializedName("prices")
	val prices: Prices? = null
) : Parcelable {

/**
 * A null stock counts as zero, so an entry with no stock value, or stock 0 or below, reads as out
 * of stock.
 */
fun isInStock(): Boolean {
	val amount = stock ?: 0
	return amount > 0
}
}
