/*
 * Wraps one nullable list name under the JSON key listName, and parcels it as a single string that
 * the Parcel constructor reads back.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddWishListRequest(

	@field:SerializedName("listName")
	private val listName: String? = null

) : Parcelable {
	/**
	 * Reads the only field. A null name round-trips as null.
	 */
	constructor(parcel: Parcel) : this(parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(listName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddWishListRequest> {
		override fun createFromParcel(parcel: Parcel): AddWishListRequest {
			return AddWishListRequest(parcel)
		}

		override fun newArray(size: Int): Array<AddWishListRequest?> {
			return arrayOfNulls(size)
		}
	}
}
