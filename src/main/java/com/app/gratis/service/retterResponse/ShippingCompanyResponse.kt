/*
 * Wraps a nullable list of ResponseDataItem values that Gson reads from the "responseData" key. It
 * carries the list through Android Parcels in a nested layout: a presence flag, then the size,
 * then for each element a flag followed by that item's own parcel data.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShippingCompanyResponse(

	@field:SerializedName("responseData")
	val responseData: List<ResponseDataItem?>? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (responseData == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(responseData.size)
			responseData.forEach { responseDataItem ->
				if (responseDataItem == null) {
					writeInt(0)
				} else {
					writeInt(1)
					responseDataItem.writeToParcel(this, flags)
				}
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<ShippingCompanyResponse> {
		override fun createFromParcel(source: Parcel): ShippingCompanyResponse = with(source) {
			ShippingCompanyResponse(
				when (readInt()) {
					0 -> null
					else -> {
						// For example, [item, null] is written as 1, 2, 1, the item's data, 0, and
						// is read back here as a two-element list with null kept in place.
						MutableList<ResponseDataItem?>(readInt()) {
							when (readInt()) {
								0 -> null
								else -> ResponseDataItem.CREATOR.createFromParcel(source)
							}
						}
					}
				}
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<ShippingCompanyResponse?>(size)
	}

}
