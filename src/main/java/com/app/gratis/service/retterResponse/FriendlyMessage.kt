/*
 * Maps a title and message pair from Gson and parcels it as two nullable strings.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FriendlyMessage(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("message")
	val message: String? = null
) : Parcelable {
	/**
	 * The title-then-message order is the contract with createFromParcel, so any new field must be
	 * added at the same position on both sides.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FriendlyMessage> {
		override fun createFromParcel(parcel: Parcel): FriendlyMessage {
			return FriendlyMessage(
                    title = parcel.readString(),
                    message = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FriendlyMessage?> {
			return arrayOfNulls(size)
		}
	}
}
