/*
 * Wraps the list of AggregationsItem filter groups found under the JSON key aggregations, and
 * parcels it. The list goes out as a presence flag, then a size, then each element behind its own
 * presence flag. The parcel constructor reads them back in that same order and hands each element
 * to AggregationsItem.CREATOR.
 */
package com.app.gratis.service.retterResponse.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("aggregations")
	val aggregations: List<AggregationsItem?>? = null
) :Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<AggregationsItem?>(size)
			for (i in 0 until size) {
				// A null element is read back as null, so positions match the written list.
				list.add(if (parcel.readInt() == 0) null else AggregationsItem.CREATOR.createFromParcel(parcel))
			}
			list
		}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (aggregations == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(aggregations.size)
			for (item in aggregations) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			return Data(parcel)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
