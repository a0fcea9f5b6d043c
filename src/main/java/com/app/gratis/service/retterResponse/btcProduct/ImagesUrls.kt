/*
 * Pairs a file name with a file URL parsed by Gson and writes both strings to an Android Parcel in
 * the order fileName, fileUrl.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesUrls (

	@field:SerializedName("fileName")
	val fileName: String? = null,

	@field:SerializedName("fileUrl")
	val fileUrl: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fileName)
		parcel.writeString(fileUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ImagesUrls> {
		override fun createFromParcel(parcel: Parcel): ImagesUrls {
			// Reads mirror the writes one to one; swapping the two readString calls would swap the
			// fields silently, since both are strings.
			return ImagesUrls(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ImagesUrls?> {
			return arrayOfNulls(size)
		}

	}
}
