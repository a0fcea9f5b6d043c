/*
 * Carries the outcome of a review submission, filled by Gson from the "success" and "message" JSON
 * keys. It crosses Parcel boundaries by writing fields in a fixed order that createFromParcel
 * reads back in the same order.
 */
package com.app.gratis.service.retterResponse.sendReview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendReviewResponse(

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// presence flag, then the value as 0/1
		if (success == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (success) 1 else 0)
		}
		writeString(message)
	}

	companion object CREATOR : Parcelable.Creator<SendReviewResponse> {
		override fun createFromParcel(parcel: Parcel): SendReviewResponse {
			// Reads the flag first and the value only when the flag is nonzero, so null consumes
			// one int and true consumes two (1, 1).
			return SendReviewResponse(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SendReviewResponse?> {
			return arrayOfNulls(size)
		}
	}

}
