/*
 * Holds twelve nullable address and contact strings that Gson maps to the listed JSON keys, and
 * lets Android pass the object between components as a Parcelable. writeToParcel writes the
 * strings in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. The parcel carries no field names,
 * so the two lists must stay aligned. Because the fields are private, callers set values only
 * through the constructor.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddAddressRequest(

	@field:SerializedName("addressName")
	private val addressName: String? = null,

	@field:SerializedName("addressType")
	private val addressType: String? = null,

	@field:SerializedName("firstName")
	private val firstName: String? = null,

	@field:SerializedName("lastName")
	private val lastName: String? = null,

	@field:SerializedName("country")
	private val country: String? = null,

	@field:SerializedName("city")
	private val city: String? = null,

	@field:SerializedName("district")
	private val district: String? = null,

	@field:SerializedName("neighborhood")
	private val neighborhood: String? = null,

	@field:SerializedName("addressText")
	private val addressText: String? = null,

	@field:SerializedName("postalCode")
	private val postalCode: String? = null,

	@field:SerializedName("phoneNumber")
	private val phoneNumber: String? = null,

	@field:SerializedName("optionalPhoneNumber")
	private val optionalPhoneNumber: String? = null

) : Parcelable {
	/**
	 * Reads strictly by position. Any added, removed or reordered field needs the same change in
	 * writeToParcel, or values shift into the wrong properties. A null string written by
	 * writeString comes back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(addressName)
		parcel.writeString(addressType)
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		parcel.writeString(country)
		parcel.writeString(city)
		parcel.writeString(district)
		parcel.writeString(neighborhood)
		parcel.writeString(addressText)
		parcel.writeString(postalCode)
		parcel.writeString(phoneNumber)
		parcel.writeString(optionalPhoneNumber)
	}

	/**
	 * Zero means none of the contents is a file descriptor, which holds because every field is a
	 * String.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so that Android finds it as the class's static Parcelable
	 * creator.
	 */
	companion object CREATOR : Parcelable.Creator<AddAddressRequest> {
		override fun createFromParcel(parcel: Parcel): AddAddressRequest {
			return AddAddressRequest(parcel)
		}

		override fun newArray(size: Int): Array<AddAddressRequest?> {
			return arrayOfNulls(size)
		}
	}
}
