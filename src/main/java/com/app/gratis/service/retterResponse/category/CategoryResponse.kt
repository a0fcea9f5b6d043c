/*
 * Wraps the category list that Gson reads from the JSON key categoryList so it can pass through an
 * Android Parcel. writeToParcel writes the marked list and hands each present entry to
 * CategoriesItem.writeToParcel. The Parcel constructor rebuilds the list through
 * CategoriesItem.CREATOR in the same order.
 */
package com.app.gratis.service.retterResponse.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryResponse(

	@field:SerializedName("categoryList")
	val categories: List<CategoriesItem?>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		// A 0 marker means a null list or item, otherwise 1 precedes the value
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else CategoriesItem.CREATOR.createFromParcel(parcel)
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (categories == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the elements so the reader's List(size) knows how many markers
			// to consume; an empty list writes 1 then 0.
			parcel.writeInt(categories.size)
			for (item in categories) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CategoryResponse> {
		override fun createFromParcel(parcel: Parcel): CategoryResponse {
			return CategoryResponse(parcel)
		}

		override fun newArray(size: Int): Array<CategoryResponse?> {
			return arrayOfNulls(size)
		}
	}
}
