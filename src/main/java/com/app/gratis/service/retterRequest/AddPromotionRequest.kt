/*
 * Wraps one nullable coupon code under the JSON key couponCode, and parcels it as a single string
 * that the Parcel constructor reads back.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddPromotionRequest(

	@field:SerializedName("couponCode")
	private val couponCode: String? = null

) : Parcelable {
	/**
	 * A null couponCode survives the round trip, because writeString and readString carry null
	 * themselves.
	 */
	constructor(parcel: Parcel) : this(parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(couponCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddPromotionRequest> {
		override fun createFromParcel(parcel: Parcel): AddPromotionRequest {
			return AddPromotionRequest(parcel)
		}

		override fun newArray(size: Int): Array<AddPromotionRequest?> {
			return arrayOfNulls(size)
		}
	}
}
