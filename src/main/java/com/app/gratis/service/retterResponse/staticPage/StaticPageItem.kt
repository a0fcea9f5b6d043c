/*
 * Holds one static page entry from JSON and parcels it as three strings followed by a nullable
 * order.
 */
package com.app.gratis.service.retterResponse.staticPage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticPageItem(

	@field:SerializedName("dataId")
	val dataId: String? = null,

	@field:SerializedName("contentText")
	val contentText: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("order")
	val order: Int? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(dataId)
		writeString(contentText)
		writeString(title)
		// Writes a presence flag so a null order stays distinct from 0: null writes [0], and order
		// 3 writes [1, 3].
		if (order == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(order)
		}
	}

	companion object CREATOR : Parcelable.Creator<StaticPageItem> {
		override fun createFromParcel(parcel: Parcel): StaticPageItem {
			// Reads must follow the write order exactly, and the order int is read only after a
			// nonzero flag.
			return StaticPageItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<StaticPageItem?> {
			return arrayOfNulls(size)
		}
	}

}
