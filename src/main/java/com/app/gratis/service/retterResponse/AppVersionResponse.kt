/*
 * Wraps an optional AppVersion for Gson mapping and parceling. The nested object's parcel data is
 * written in line, after a presence flag.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(

	@field:SerializedName("appVersion")
	val appVersion: AppVersion? = null
) : Parcelable {
	// A leading flag tells whether the nested version follows
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else AppVersion.CREATOR.createFromParcel(parcel)) {
	}

	/**
	 * Writing 0 alone marks null, and writing 1 is followed by the version's own fields. The
	 * reader treats any nonzero flag as present, so it consumes nested fields only when they were
	 * written.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (appVersion == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			appVersion.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AppVersionResponse> {
			override fun createFromParcel(parcel: Parcel): AppVersionResponse {
				return AppVersionResponse(parcel)
			}

			override fun newArray(size: Int): Array<AppVersionResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
