/*
 * Holds a set of price figures as nullable Ints read from JSON, and passes them through a Parcel.
 * Each field is written as a presence int and then its value only when it is set, and
 * createFromParcel reads the fields back in the same order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalPrice(

	@field:SerializedName("discountedPrice")
	val discountedPrice: Int? = null,

	@field:SerializedName("interest")
	val interest: Int? = null,

	@field:SerializedName("priceAfterPromotions")
	val priceAfterPromotions: Int? = null,

	@field:SerializedName("displayPrice")
	val displayPrice: Int? = null,

	@field:SerializedName("normalPrice")
	val normalPrice: Int? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// Example: discountedPrice null and interest 5 start the parcel with 0, 1, 5.
		if (discountedPrice == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(discountedPrice)
		}
		if (interest == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(interest)
		}
		if (priceAfterPromotions == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(priceAfterPromotions)
		}
		if (displayPrice == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(displayPrice)
		}
		if (normalPrice == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(normalPrice)
		}
	}

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<TotalPrice> = object : Parcelable.Creator<TotalPrice> {
			override fun createFromParcel(source: Parcel): TotalPrice = with(source) {
				// Constructor arguments are evaluated left to right, so the reads follow field
				// order. Each if reads the flag first, then reads the value only when the flag is
				// nonzero.
				TotalPrice(if (readInt() == 0) {
					null
				} else {
					readInt()
				}, if (readInt() == 0) {
					null
				} else {
					readInt()
				}, if (readInt() == 0) {
					null
				} else {
					readInt()
				}, if (readInt() == 0) {
					null
				} else {
					readInt()
				}, if (readInt() == 0) {
					null
				} else {
					readInt()
				}
				)
			}

			override fun newArray(size: Int): Array<TotalPrice?> = arrayOfNulls(size)
		}
	}
}
