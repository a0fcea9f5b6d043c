/*
 * Carries a list id and an sku under those JSON keys for Gson, and parcels them as two strings in
 * that order. The Parcel constructor reads them back in the same order.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddFavoriteRequest(

	@field:SerializedName("listId")
	private val listId: String? = null,

	@field:SerializedName("sku")
	private val sku: String? = null

) : Parcelable {
	/**
	 * The order must match writeToParcel: listId first, then sku.
	 */
	constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(listId)
		parcel.writeString(sku)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddFavoriteRequest> {
		override fun createFromParcel(parcel: Parcel): AddFavoriteRequest {
			return AddFavoriteRequest(parcel)
		}

		override fun newArray(size: Int): Array<AddFavoriteRequest?> {
			return arrayOfNulls(size)
		}
	}
}
