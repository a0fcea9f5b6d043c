/*
 * Holds a card number and a nullable active flag from JSON and carries them through a Parcel.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GratisCard(
	@SerializedName("active")private val active: Boolean? = null,
	@SerializedName("cardNumber")private val cardNumber: String? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		// Boolean? becomes one or two ints: null writes 0, true writes 1 then 1, and false writes
		// 1 then 0, which createFromParcel reverses.
		if (active == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(if (active) 1 else 0)
		}
		out.writeString(cardNumber)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<GratisCard> {
		override fun createFromParcel(parcel: Parcel): GratisCard {
			return GratisCard(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<GratisCard?> {
			return arrayOfNulls(size)
		}
	}

}
