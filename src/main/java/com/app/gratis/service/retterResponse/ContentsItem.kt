/*
 * Maps one content entry of a JSON response through Gson and parcels it by hand, so it can be
 * passed between Android components. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order. Strings are written directly, since a Parcel string can itself be
 * null. Each nullable number is preceded by a 0/1 presence flag.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentsItem(

	@field:SerializedName("content_name")
	val contentName: String? = null,

	@field:SerializedName("quantity")
	val quantity: Int? = null,

	@field:SerializedName("content_type")
	val contentType: String? = null,

	@field:SerializedName("content_id")
	val contentId: String? = null,

	@field:SerializedName("price")
	val price: Double? = null,

	@field:SerializedName("item_price")
	val itemPrice: Double? = null,

	@field:SerializedName("id")
	val id: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(contentName)
		// A flag of 0 means null and nothing follows; for example, a quantity of 3 writes 1 and
		// then 3.
		if (quantity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(quantity)
		}
		parcel.writeString(contentType)
		parcel.writeString(contentId)
		if (price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(price)
		}
		if (itemPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(itemPrice)
		}
		parcel.writeString(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentsItem> {
		override fun createFromParcel(parcel: Parcel): ContentsItem {
			// Kotlin evaluates named arguments in the order they are written, so this list must
			// follow writeToParcel's order. Each flag readInt must come before the value it
			// guards.
			return ContentsItem(
                    contentName = parcel.readString(),
                    quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                    contentType = parcel.readString(),
                    contentId = parcel.readString(),
                    price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    itemPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    id = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ContentsItem?> {
			return arrayOfNulls(size)
		}
	}
}
