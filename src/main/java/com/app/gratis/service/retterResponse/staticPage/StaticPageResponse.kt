/*
 * Wraps the list of StaticPageItem entries and parcels it by hand, passing each non-null element
 * to StaticPageItem's own writer and CREATOR.
 */
package com.app.gratis.service.retterResponse.staticPage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticPageResponse(

	@field:SerializedName("staticPage")
	val staticPage: List<StaticPageItem?>? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// Writes the list's presence, then its size, then a flag before each element, so the list
		// [a, null] writes 1, 2, 1, a's fields, 0.
		if (staticPage == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(staticPage.size)
			staticPage.forEach { item ->
				if (item == null) {
					writeInt(0)
				} else {
					writeInt(1)
					item.writeToParcel(this, flags)
				}
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<StaticPageResponse> {
		override fun createFromParcel(parcel: Parcel): StaticPageResponse {
			// An empty list written as 1, 0 comes back as an empty list, while a leading 0 gives
			// null.
			var list: ArrayList<StaticPageItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				list = ArrayList(size)
				repeat(size) {
					list.add(if (parcel.readInt() == 0) null else StaticPageItem.CREATOR.createFromParcel(parcel))
				}
			}
			return StaticPageResponse(list)
		}

		override fun newArray(size: Int): Array<StaticPageResponse?> {
			return arrayOfNulls(size)
		}
	}

}
