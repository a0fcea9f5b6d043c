/*
 * Holds two optional nested tiers parsed by Gson and passed through an Android Parcel. The write
 * order is tier2 then tier1, each behind a 0 or 1 flag, and createFromParcel reads them back in
 * that same order.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BtcProducts (

	@field:SerializedName("tier2")
	val tier2: Tier2? = null,

	@field:SerializedName("tier1")
	val tier1: Tier1? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable nested value is preceded by a presence flag
		if (tier2 == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			tier2.writeToParcel(parcel, flags)
		}
		if (tier1 == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			tier1.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BtcProducts> {
		override fun createFromParcel(parcel: Parcel): BtcProducts {
			// Kotlin evaluates arguments left to right, so the first flag read belongs to tier2;
			// reordering the parameters or the writes would misread every byte after.
			return BtcProducts(
				if (parcel.readInt() == 0) null else Tier2.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Tier1.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<BtcProducts?> {
			return arrayOfNulls(size)
		}

	}
}
