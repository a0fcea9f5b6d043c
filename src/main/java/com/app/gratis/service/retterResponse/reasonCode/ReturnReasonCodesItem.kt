/*
 * Pairs an optional reason code with its optional meaning from JSON. It writes both to a Parcel as
 * strings, in field order. createFromParcel reads them back in that same order.
 */
package com.app.gratis.service.retterResponse.reasonCode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReturnReasonCodesItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("meaning")
	val meaning: String? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null, so a missing field round-trips as null without a separate
		// presence flag.
		parcel.writeString(code)
		parcel.writeString(meaning)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ReturnReasonCodesItem> {
		override fun createFromParcel(parcel: Parcel): ReturnReasonCodesItem {
			return ReturnReasonCodesItem(
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<ReturnReasonCodesItem?> {
			return arrayOfNulls(size)
		}
	}
}
