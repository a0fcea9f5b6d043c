/*
 * Carries string counterparts of a cart's total price fields from Gson and passes them between
 * Android components as a Parcelable, with five nullable strings written and read in one fixed
 * order.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalPriceStr(

    @field:SerializedName("discountedPrice")
    val discountedPrice: String? = null,

    @field:SerializedName("interest")
    val interest: String? = null,

    @field:SerializedName("priceAfterPromotions")
    val priceAfterPromotions: String? = null,

    @field:SerializedName("normalPrice")
    val normalPrice: String? = null,

    @field:SerializedName("displayPrice")
    val displayPrice: String? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(discountedPrice)
		out.writeString(interest)
		out.writeString(priceAfterPromotions)
		out.writeString(normalPrice)
		out.writeString(displayPrice)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TotalPriceStr> {
		override fun createFromParcel(parcel: Parcel): TotalPriceStr {
			// Positional reads follow the write order of discountedPrice, interest,
			// priceAfterPromotions, normalPrice and displayPrice, and a null string round-trips as
			// null without any marker.
			return TotalPriceStr(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TotalPriceStr?> {
			return arrayOfNulls(size)
		}
	}
}
