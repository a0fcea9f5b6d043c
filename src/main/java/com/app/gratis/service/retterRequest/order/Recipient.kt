/*
 * Holds a recipient's first name, last name and phone number, which Gson serializes under the same
 * keys. The parcel layout is three strings. GenerateOrderRequest calls this writeToParcel and
 * CREATOR directly after writing its own presence flag.
 */
package com.app.gratis.service.retterRequest.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Recipient(

    @SerializedName("firstName") private val firstName: String? = null,
    @SerializedName("lastName") private val lastName: String? = null,
    @SerializedName("phoneNumber") private val phoneNumber: String? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		parcel.writeString(phoneNumber)
	}

	override fun describeContents(): Int {
		return 0
    }

	companion object CREATOR : Parcelable.Creator<Recipient> {
		override fun createFromParcel(parcel: Parcel): Recipient {
			// Reads the three strings in the order they were written; readString returns null for
			// any field that was written as null.
			return Recipient(
					parcel.readString(),
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<Recipient?> {
			return arrayOfNulls(size)
		}
	}
}
