/*
 * Holds one entry of a JSON working-hours list as two optional strings, parcelable so Android can
 * pass it between components.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WorkingHoursItem(

	@field:SerializedName("hours")
	val hours: String? = null,

	@field:SerializedName("day")
	val day: String? = null
):Parcelable{
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
		) {

	}

	/**
	 * Writes hours before day; the parcel constructor reads in that same order, so reordering
	 * either side swaps the two values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(hours)
		parcel.writeString(day)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WorkingHoursItem> {
		override fun createFromParcel(parcel: Parcel): WorkingHoursItem {
			return WorkingHoursItem(parcel)
		}

		override fun newArray(size: Int): Array<WorkingHoursItem?> {
			return arrayOfNulls(size)
		}
	}
}
