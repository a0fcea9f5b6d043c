/*
 * Describes one selectable filter value (selection state, count, label and value) and parcels it
 * for nesting inside AggregationsItem. The nullable filtered and count fields go behind presence
 * flags, while the strings are written directly.
 */
package com.app.gratis.service.retterResponse.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValuesItem(

	@field:SerializedName("filtered")
	val filtered: Boolean? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("value")
	val value: String? = null
) :Parcelable{

	fun getDisplayLabel(): String {
		// Adds the count in brackets when it is present. Label Red with count 5 gives "Red [5]",
		// Red with no count gives just "Red", and a null label prints as null.
		return "$label${count?.let { " [$it]" } ?: ""}"
	}
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString()) {
	}


	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (filtered == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (filtered) 1 else 0)
		}
		if (count == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(count)
		}
		parcel.writeString(label)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ValuesItem> {
		override fun createFromParcel(parcel: Parcel): ValuesItem {
			return ValuesItem(parcel)
		}

		override fun newArray(size: Int): Array<ValuesItem?> {
			return arrayOfNulls(size)
		}
	}
}
