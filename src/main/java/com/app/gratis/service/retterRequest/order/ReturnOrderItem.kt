/*
 * Describes one item to return: reason, consignment id, quantity and id. The parcel layout is a
 * string, a string, a flag with an optional int, then a string. ReturnOrderRequest writes each
 * non-null item through writeToParcel and reads it back through CREATOR.
 */
package com.app.gratis.service.retterRequest.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnOrderItem(

    @SerializedName("reason") private val reason: String? = null,
    @SerializedName("consignmentId") private val consignmentId: String? = null,
    @SerializedName("qty") private val qty: Int? = null,
    @SerializedName("id") private val id: String? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(reason)
		parcel.writeString(consignmentId)
		// Nullable quantity is prefixed with a presence flag
		if (qty == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// qty is smart-cast to Int here because the null case was handled above.
			parcel.writeInt(qty)
		}
		parcel.writeString(id)
	}

	override fun describeContents(): Int {
		return 0
    }

	companion object CREATOR : Parcelable.Creator<ReturnOrderItem> {
		override fun createFromParcel(parcel: Parcel): ReturnOrderItem {
			// A qty of 3 is written as 1, 3 and read back as 3. A null qty is written as just 0,
			// so the next read is already the id string.
			return ReturnOrderItem(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<ReturnOrderItem?> {
			return arrayOfNulls(size)
		}
	}
}
