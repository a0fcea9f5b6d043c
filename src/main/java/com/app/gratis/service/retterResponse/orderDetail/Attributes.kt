/*
 * Holds order-detail attributes parsed by Gson and parcels them for passing between Android
 * components. Fields are written in constructor order, with each nullable Int stored as a presence
 * flag plus its value, and the creator reads them back in that same order.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(

	@SerializedName("displayName"
	) val displayName: String? = null,

	@SerializedName("orderLimit"
	) private val orderLimit: Int? = null,

	@SerializedName("categories"
	) private val categories: List<String>? = null,

	@SerializedName("taxCode"
	) private val taxCode: String? = null,

	@SerializedName("brand"
	) private val brand: String? = null,

	@SerializedName("maxInstalments"
	) private val maxInstalments: Int? = null
) : Parcelable {

	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int)  {
		dest.writeString(displayName)
		// A flag of 0 means null, and a flag of 1 is followed by the value, so null stays distinct
		// from a zero limit.
		if (orderLimit == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(orderLimit)
		}
		// writeStringList records a null list as a -1 length, which createStringArrayList turns
		// back into null.
		dest.writeStringList(categories)
		dest.writeString(taxCode)
		dest.writeString(brand)
		if (maxInstalments == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(maxInstalments)
		}
	}

	class AttributesCreator: Parcelable.Creator<Attributes> {
		/**
		 * Each argument reads the parcel in writeToParcel's order, and both nullable Ints read a
		 * value only when their flag is 1.
		 */
		override fun createFromParcel(source: Parcel) = Attributes(
			source.readString(),
			if (source.readInt() == 0) null else source.readInt(),
			source.createStringArrayList(),
			source.readString(),
			source.readString(),
			if (source.readInt() == 0) null else source.readInt()
		)

		override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR = AttributesCreator()
	}
}
