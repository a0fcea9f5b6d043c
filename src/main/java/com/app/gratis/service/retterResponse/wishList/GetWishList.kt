/*
 * Holds one page of wish lists with paging counters. writeToParcel and createFromParcel mirror
 * each other field by field, and each list element goes through WishListsItem's own parcel code,
 * so any layout change must be made on both sides of both classes.
 */
package com.app.gratis.service.retterResponse.wishList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetWishList(

	@field:SerializedName("wishLists")
	val wishLists: List<WishListsItem?>? = null,

	@field:SerializedName("currentPage")
	val currentPage: Int? = null,

	@field:SerializedName("totalPage")
	val totalPage: Int? = null,

	@field:SerializedName("totalProduct")
	val totalProduct: Int? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A null list writes a single 0; otherwise it writes 1, the size, and a presence flag
		// before every element.
		if (wishLists == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(wishLists.size)
			wishLists.forEach { item ->
				if (item == null) {
					writeInt(0)
				} else {
					writeInt(1)
					item.writeToParcel(this, flags)
				}
			}
		}
		// Each counter uses the flag-then-value pattern, so currentPage 2 writes 1, 2 and null
		// writes 0.
		if (currentPage == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(currentPage)
		}
		if (totalPage == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(totalPage)
		}
		if (totalProduct == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(totalProduct)
		}
	}

	companion object CREATOR : Parcelable.Creator<GetWishList> {
		override fun createFromParcel(parcel: Parcel): GetWishList {
			var list: ArrayList<WishListsItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				list = ArrayList(size)
				repeat(size) {
					list.add(if (parcel.readInt() == 0) null else WishListsItem.CREATOR.createFromParcel(parcel))
				}
			}
			// These reads must keep the write order; swapping two would silently put totalPage's
			// value into currentPage.
			val currentPage = if (parcel.readInt() == 0) null else parcel.readInt()
			val totalPage = if (parcel.readInt() == 0) null else parcel.readInt()
			val totalProduct = if (parcel.readInt() == 0) null else parcel.readInt()
			return GetWishList(list, currentPage, totalPage, totalProduct)
		}

		override fun newArray(size: Int): Array<GetWishList?> {
			return arrayOfNulls(size)
		}
	}

}
