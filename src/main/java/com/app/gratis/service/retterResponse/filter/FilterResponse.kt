/*
 * The top-level response holds an optional Data object, parcelled as a presence flag followed,
 * when present, by Data's own layout.
 */
package com.app.gratis.service.retterResponse.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterResponse(

	@field:SerializedName("data")
	val data: Data? = null
) :Parcelable{
	/**
	 * The flag is read first; when it is 1, Data.CREATOR reads the nested list in the order
	 * Data.writeToParcel wrote it.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)) {
	}


	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FilterResponse> {
		override fun createFromParcel(parcel: Parcel): FilterResponse {
			return FilterResponse(parcel)
		}

		override fun newArray(size: Int): Array<FilterResponse?> {
			return arrayOfNulls(size)
		}
	}
}
