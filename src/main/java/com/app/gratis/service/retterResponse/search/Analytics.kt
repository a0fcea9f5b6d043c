/*
 * Holds the optional sales and view counts from a search response and moves them through a Parcel.
 * Each count is written as a flag, followed by the value only when it is present. createFromParcel
 * reads flag-then-value for salesCount first and viewCount second, matching the write order.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Analytics(

	@field:SerializedName("salesCount")
	val salesCount: Int? = null,

	@field:SerializedName("viewCount")
	val viewCount: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable value is preceded by a presence flag
		if (salesCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(salesCount)
		}
		if (viewCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(viewCount)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Analytics> {
		override fun createFromParcel(parcel: Parcel): Analytics {
			// Example: salesCount null and viewCount 5 are written as 0, 1, 5; the first 0 gives
			// null, then flag 1 and value 5 give viewCount 5.
			return Analytics(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) parcel.readInt() else null)
		}

		override fun newArray(size: Int): Array<Analytics?> {
			return arrayOfNulls(size)
		}
	}
}
