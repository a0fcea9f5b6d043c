/*
 * Holds three optional integer amounts and three optional labels from JSON and passes them through
 * an Android Parcel. Each Int goes out behind a 0 or 1 flag, each String goes out as is, and
 * createFromParcel must read the same sequence.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prices (

	@field:SerializedName("discountRate")
	val discountRate: Int? = null,

	@field:SerializedName("normalPriceLabel")
	val normalPriceLabel: String? = null,

	@field:SerializedName("discountedPriceLabel")
	val discountedPriceLabel: String? = null,

	@field:SerializedName("discountedPrice")
	val discountedPrice: Int? = null,

	@field:SerializedName("discountRateLabel")
	val discountRateLabel: String? = null,

	@field:SerializedName("normalPrice")
	val normalPrice: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable Int is preceded by a presence flag
		if (discountRate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(discountRate)
		}
		// Strings need no flag because the Parcel string encoding already keeps null.
		parcel.writeString(normalPriceLabel)
		parcel.writeString(discountedPriceLabel)
		if (discountedPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(discountedPrice)
		}
		parcel.writeString(discountRateLabel)
		if (normalPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(normalPrice)
		}
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Prices> {
		override fun createFromParcel(parcel: Parcel): Prices {
			// Arguments are read in declaration order, matching the writes: for discountRate 20
			// and everything else null, the parcel holds 1, 20, null, null, 0, null, 0, and
			// reading gives back the same object.
			return Prices(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Prices?> {
			return arrayOfNulls(size)
		}

	}
}
