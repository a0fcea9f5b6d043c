/*
 * Holds the identity, name and id strings that Gson reads from JSON, and writes them flat into a
 * Parcel in a fixed order.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatedBy(
	@SerializedName("identity")private val identity: String? = null,
	@SerializedName("name")private val name: String? = null,
	@SerializedName("id")private val id: String? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		out.writeString(identity)
		out.writeString(name)
		out.writeString(id)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<UpdatedBy> {
		override fun createFromParcel(parcel: Parcel): UpdatedBy {
			// The arguments follow the write order identity, name, id, and swapping either side
			// would silently mix up the three strings.
			return UpdatedBy(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<UpdatedBy?> {
			return arrayOfNulls(size)
		}
	}

}
