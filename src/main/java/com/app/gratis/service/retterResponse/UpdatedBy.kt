/*
 * Holds three optional strings that Gson fills from the JSON keys identity, name and id, and moves
 * them through Android parcels, where the parcel constructor reads them back in the order
 * writeToParcel writes them.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdatedBy(

	@field:SerializedName("identity")
	private val identity: String? = null,

	@field:SerializedName("name")
	private val name: String? = null,

	@field:SerializedName("id")
	private val id: String? = null
):Parcelable{
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	/**
	 * Swapping any two of these writes would silently swap those fields on read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(identity)
		parcel.writeString(name)
		parcel.writeString(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UpdatedBy> {
		override fun createFromParcel(parcel: Parcel): UpdatedBy {
			return UpdatedBy(parcel)
		}

		override fun newArray(size: Int): Array<UpdatedBy?> {
			return arrayOfNulls(size)
		}
	}
}
