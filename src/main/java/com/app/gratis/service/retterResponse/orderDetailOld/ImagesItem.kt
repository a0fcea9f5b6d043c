/*
 * Holds an image's fileName and id strings as read by Gson and passes them through a Parcel,
 * writing and reading fileName first and then id, so both sides must keep that order.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesItem(
	@SerializedName("fileName")private val fileName: String? = null,
	@SerializedName("id") private val id: String? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		out.writeString(fileName)
		out.writeString(id)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<ImagesItem> {
		override fun createFromParcel(parcel: Parcel): ImagesItem {
			return ImagesItem(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<ImagesItem?> {
			return arrayOfNulls(size)
		}
	}

}
