/*
 * Has the same shape and Parcel layout as CategoriesItem, but its subCategories list holds
 * SubCategoriesItem itself, so it can carry a category tree of any depth. writeToParcel and the
 * Parcel constructor recurse into each child. Both handle name, id, parentId and then the marked
 * child list in one fixed order.
 */
package com.app.gratis.service.retterResponse.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategoriesItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("parentId")
	val parentId: String? = null,

	@field:SerializedName("subCategories")
	val subCategories: List<SubCategoriesItem?>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		// A 0 marker means a null list or item, otherwise 1 precedes the value
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// Each present child is decoded by a recursive call, which consumes that child's whole
			// subtree before the next marker is read.
			if (parcel.readInt() == 0) null else SubCategoriesItem.CREATOR.createFromParcel(parcel)
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(id)
		parcel.writeString(parentId)
		// A leaf with a null list ends in a single 0, which stops the recursion on the reading
		// side.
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

	companion object CREATOR : Parcelable.Creator<SubCategoriesItem> {
		override fun createFromParcel(parcel: Parcel): SubCategoriesItem {
			return SubCategoriesItem(parcel)
		}

		override fun newArray(size: Int): Array<SubCategoriesItem?> {
			return arrayOfNulls(size)
		}
	}
}
