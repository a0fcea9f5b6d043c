/*
 * Holds twelve nullable strings that Gson fills from a JSON object by the keys in the annotations,
 * and lets Android pass them between components as a Parcelable. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them. CREATOR is what the framework calls to
 * rebuild an instance from that stream.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppVersion(

	@field:SerializedName("queueAction")
	val queueAction: String? = null,

	@field:SerializedName("shippingPrice")
	val shippingPrice: String? = null,

	@field:SerializedName("miniOSVersion")
	val miniOSVersion: String? = null,

	@field:SerializedName("serviceStatus")
	val serviceStatus: String? = null,

	@field:SerializedName("queueLanguage")
	val queueLanguage: String? = null,

	@field:SerializedName("recommendediOSVersion")
	val recommendediOSVersion: String? = null,

	@field:SerializedName("recommendedAndroidVersion")
	val recommendedAndroidVersion: String? = null,

	@field:SerializedName("queueLayoutName")
	val queueLayoutName: String? = null,

	@field:SerializedName("twentyFourHourShippingText")
	val twentyFourHourShippingText: String? = null,

	@field:SerializedName("serviceWarningMessage")
	val serviceWarningMessage: String? = null,

	@field:SerializedName("minAndroidVersion")
	val minAndroidVersion: String? = null,

	@field:SerializedName("queueUser")
	val queueUser: String? = null
) : Parcelable {
	/**
	 * Fields are matched by position only, so this sequence must follow writeToParcel one for one.
	 * All twelve are String?, so a swapped pair would still compile and run but would put values
	 * into the wrong properties. A string written as null reads back as null, so absent JSON keys
	 * survive the round trip.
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
			parcel.readString()) {
	}

	/**
	 * Keep this order identical to the reads in the parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(queueAction)
		parcel.writeString(shippingPrice)
		parcel.writeString(miniOSVersion)
		parcel.writeString(serviceStatus)
		parcel.writeString(queueLanguage)
		parcel.writeString(recommendediOSVersion)
		parcel.writeString(recommendedAndroidVersion)
		parcel.writeString(queueLayoutName)
		parcel.writeString(twentyFourHourShippingText)
		parcel.writeString(serviceWarningMessage)
		parcel.writeString(minAndroidVersion)
		parcel.writeString(queueUser)
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
		 * looks it up.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<AppVersion> {
			override fun createFromParcel(parcel: Parcel): AppVersion {
				return AppVersion(parcel)
			}

			// Returns all-null slots for the caller to fill.
			override fun newArray(size: Int): Array<AppVersion?> {
				return arrayOfNulls(size)
			}
		}
	}
}
