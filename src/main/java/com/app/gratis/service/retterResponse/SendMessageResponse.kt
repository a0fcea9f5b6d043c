/*
 * Holds a message record that Gson fills from the JSON keys named in each SerializedName; every
 * field is nullable and defaults to null, so absent keys stay null. writeToParcel and CREATOR move
 * it through an Android Parcel, writing and then reading the eight strings in constructor order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(

	@field:SerializedName ("createdDate")
	val createdDate: String? = null,

	@field:SerializedName ("sender")
	val sender: String? = null,

	@field:SerializedName ("orderId")
	val orderId: String? = null,

	@field:SerializedName ("subject")
	val subject: String? = null,

	@field:SerializedName ("createdTime")
	val createdTime: String? = null,

	@field:SerializedName ("id")
	val id: String? = null,

	@field:SerializedName ("title")
	val title: String? = null,

	@field:SerializedName ("body")
	val body: String? = null
): Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(createdDate)
		writeString(sender)
		writeString(orderId)
		writeString(subject)
		writeString(createdTime)
		writeString(id)
		writeString(title)
		writeString(body)
	}

	companion object CREATOR : Parcelable.Creator<SendMessageResponse> {
		override fun createFromParcel(source: Parcel): SendMessageResponse = with(source) {
			// Arguments are positional, so this read order must match writeToParcel exactly, or
			// values land in the wrong properties.
			SendMessageResponse(
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString()
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<SendMessageResponse?>(size)
	}
}
