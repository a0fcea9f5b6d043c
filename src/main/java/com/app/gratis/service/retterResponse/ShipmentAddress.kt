/*
 * Holds one address record that Gson fills from JSON, with the key "default" mapped onto
 * jsonMemberDefault. It is also sent through Android Parcels. writeToParcel and createFromParcel
 * walk the fields in one fixed order: strings directly, and the nullable Long and Boolean behind
 * an int flag. Both methods must be edited together.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShipmentAddress(

	@field:SerializedName("country")
	val country: String? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("addressType")
	val addressType: String? = null,

	@field:SerializedName("postalCode")
	val postalCode: String? = null,

	@field:SerializedName("addressText")
	val addressText: String? = null,

	@field:SerializedName("addressId")
	val addressId: String? = null,

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("createdAt")
	val createdAt: Long? = null,

	@field:SerializedName("default")
	val jsonMemberDefault: Boolean? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("district")
	val district: String? = null,

	@field:SerializedName("addressName")
	val addressName: String? = null,

	@field:SerializedName("neighborhood")
	val neighborhood: String? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(country)
		writeString(lastName)
		writeString(city)
		writeString(addressType)
		writeString(postalCode)
		writeString(addressText)
		writeString(addressId)
		writeString(firstName)
		// writeLong cannot carry null, so a 0 flag alone marks a missing createdAt, and a 1 flag
		// is followed by the value; for example, 42 writes 1 then 42, while null writes only 0.
		if (createdAt == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(createdAt)
		}
		// The Boolean is stored as an int after its flag, so true writes 1,1, false writes 1,0 and
		// null writes just 0.
		if (jsonMemberDefault == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (jsonMemberDefault) 1 else 0)
		}
		writeString(phoneNumber)
		writeString(district)
		writeString(addressName)
		writeString(neighborhood)
	}

	companion object CREATOR : Parcelable.Creator<ShipmentAddress> {
		override fun createFromParcel(source: Parcel): ShipmentAddress = with(source) {
			ShipmentAddress(
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				when (readInt()) {
					// A 0 flag skips the value read, so the next readInt lands on the Boolean's
					// flag; any other flag means a value follows.
					0 -> null
					else -> readLong()
				}, when (readInt()) {
					0 -> null
					else -> readInt() != 0
				},
				readString(),
				readString(),
				readString(),
				readString()
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<ShipmentAddress?>(size)
	}
}
