/*
 * Wraps the appMessage list that Gson reads from JSON and parcels it, allowing both a null list
 * and null entries. Each item is written inline by AppMessageItem's own writeToParcel, with no
 * length marker. The reader therefore depends on that class reading back exactly what it wrote.
 */
package com.app.gratis.service.retterResponse.appMessage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AppMessageResponse(

	@field:SerializedName("appMessage")
	val appMessage: List<AppMessageItem?>? = null
):Parcelable{
	// The list is stored as a presence flag, its size, then each item with its own presence flag
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val list = ArrayList<AppMessageItem?>(size)
				var i = 0
				while (i != size) {
					list.add(if (parcel.readInt() == 0) null else AppMessageItem.CREATOR.createFromParcel(parcel))
					i++
				}
				list
			}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val appMessage = appMessage
		if (appMessage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Example: [itemA, null] writes 1, 2, 1, itemA's fields, then 0, and the constructor
			// reads the size 2 and loops twice.
			parcel.writeInt(appMessage.size)
			for (item in appMessage) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AppMessageResponse> {
		override fun createFromParcel(parcel: Parcel): AppMessageResponse {
			return AppMessageResponse(parcel)
		}

		override fun newArray(size: Int): Array<AppMessageResponse?> {
			return arrayOfNulls(size)
		}
	}
}
