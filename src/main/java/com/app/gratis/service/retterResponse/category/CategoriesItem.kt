/*
 * Holds one category that Gson fills from JSON, with its name, id, parentId and subcategories, and
 * lets it travel in an Android Parcel. writeToParcel writes the three strings and then the marked
 * subcategory list, and each present subcategory writes itself. The Parcel constructor, reached
 * through CREATOR, reads the same fields in the same order, so the two sides must change together.
 */
package com.app.gratis.service.retterResponse.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("parentId")
	val parentId: String? = null,

	@field:SerializedName("subCategories")
	val subCategories: List<SubCategoriesItem?>? = null
) : Parcelable {
	/**
	 * Arguments are evaluated top to bottom, so these reads follow writeToParcel exactly. For a
	 * list whose second item is null, the stream after the strings is 1, 2, 1, the first item's
	 * fields, then 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		// A 0 marker means a null list or item, otherwise 1 precedes the value
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else SubCategoriesItem.CREATOR.createFromParcel(parcel)
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(id)
		parcel.writeString(parentId)
		// A null list writes only 0 and no size, so the reader must test the marker before it
		// reads a count.
		if (subCategories == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subCategories.size)
			for (item in subCategories) {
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

	companion object CREATOR : Parcelable.Creator<CategoriesItem> {
		override fun createFromParcel(parcel: Parcel): CategoriesItem {
			return CategoriesItem(parcel)
		}

		override fun newArray(size: Int): Array<CategoriesItem?> {
			return arrayOfNulls(size)
		}
	}
}
