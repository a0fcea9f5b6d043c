/*
 * Carries a Gson-mapped record of three strings, a nullable string list and two nullable ints, and
 * parcels it in a fixed field order. Parcel has no null int, so each Int? is preceded by a flag.
 * The constructor's reads follow writeToParcel step for step.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("displayName")
	val displayName: String? = null,

	@field:SerializedName("orderLimit")
	val orderLimit: Int? = null,

	@field:SerializedName("categories")
	val categories: List<String?>? = null,

	@field:SerializedName("taxCode")
	val taxCode: String? = null,

	@field:SerializedName("brand")
	val brand: String? = null,

	@field:SerializedName("maxInstalments")
	val maxInstalments: Int? = null
) : Parcelable {
	// Nullable ints are stored as a presence flag followed by the value
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.createStringArrayList(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	/**
	 * For example, orderLimit = 5 writes 1 and then 5, while null writes only 0. The reader takes
	 * a second int only after a nonzero flag, so a missing or extra flag would shift every field
	 * after it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayName)
		if (orderLimit == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderLimit)
		}
		// A null list and null entries both round-trip, because createStringArrayList on the read
		// side mirrors writeStringList.
		parcel.writeStringList(categories)
		parcel.writeString(taxCode)
		parcel.writeString(brand)
		if (maxInstalments == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(maxInstalments)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Attributes> {
			override fun createFromParcel(parcel: Parcel): Attributes {
				return Attributes(parcel)
			}

			override fun newArray(size: Int): Array<Attributes?> {
				return arrayOfNulls(size)
			}
		}
	}
}
