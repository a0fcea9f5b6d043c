/*
 * Maps three strings from an agreements response through Gson, keeping the JSON keys as the
 * property names. It parcels them as three nullable strings in declared order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetAggreementsResponse(

	@SerializedName("onbilgilendirme")
	val onbilgilendirme: String? = null,

	@SerializedName("mesafelisatis")
	val mesafelisatis: String? = null,

	@SerializedName("cayma")
	val cayma: String? = null
) : Parcelable {
	/**
	 * The field order here must match the named-argument order in createFromParcel, because
	 * strings in a Parcel carry no field names.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(onbilgilendirme)
		parcel.writeString(mesafelisatis)
		parcel.writeString(cayma)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetAggreementsResponse> {
		/**
		 * Each readString takes the next string in sequence, so the three fields are restored in
		 * the same order they were written.
		 */
		override fun createFromParcel(parcel: Parcel): GetAggreementsResponse {
			return GetAggreementsResponse(
                    onbilgilendirme = parcel.readString(),
                    mesafelisatis = parcel.readString(),
                    cayma = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<GetAggreementsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
