/*
 * Wraps a nullable list of nullable return items for transport as JSON and as a Parcel. Both null
 * slots and a missing list survive the parcel round trip as null.
 */
package com.app.gratis.service.retterRequest.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnOrderRequest(

    @SerializedName("items") private val items: List<ReturnOrderItem?>? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then size, then each item with its own presence flag
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, the list [item, null] is written as 1, 2, 1, the item's fields, then 0.
			parcel.writeInt(items.size)
			for (item in items) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
    }

	companion object CREATOR : Parcelable.Creator<ReturnOrderRequest> {
		override fun createFromParcel(parcel: Parcel): ReturnOrderRequest {
			// list stays null when the outer flag is 0, so a missing list comes back as null. An
			// empty list comes back empty because a size of 0 skips the loop.
			var list: ArrayList<ReturnOrderItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				list = ArrayList(size)
				for (index in 0 until size) {
					// Each slot reads its own flag first, and 0 keeps a null there so positions
					// match the written list.
					list.add(if (parcel.readInt() == 0) null else ReturnOrderItem.CREATOR.createFromParcel(parcel))
				}
			}
			return ReturnOrderRequest(list)
		}

		override fun newArray(size: Int): Array<ReturnOrderRequest?> {
			return arrayOfNulls(size)
		}
	}
}
