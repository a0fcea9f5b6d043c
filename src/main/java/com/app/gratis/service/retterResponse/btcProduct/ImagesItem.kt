/*
 * Holds a file name and an id from JSON and copies both strings through an Android Parcel,
 * fileName first, then id.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesItem(

	@field:SerializedName("fileName")
	val fileName: String? = null,

	@field:SerializedName("id")
	val id: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fileName)
		parcel.writeString(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ImagesItem> {
		override fun createFromParcel(parcel: Parcel): ImagesItem {
			// Strings come back in the order written; Parcel's string calls carry null themselves,
			// so no presence flag is used.
			return ImagesItem(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ImagesItem?> {
			return arrayOfNulls(size)
		}

	}
}
