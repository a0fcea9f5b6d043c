/*
 * Carries a cart's total price figures as nullable ints from Gson and passes them between Android
 * components as a Parcelable. Each of the seven fields is written as a 0 marker when null, or as a
 * 1 marker followed by the value. The reader rebuilds them positionally in the same order.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalPrice(

    @field:SerializedName("discountedPrice")
    val discountedPrice: Int? = null,

    @field:SerializedName("promotionDiscount")
    val promotionDiscount: Int? = null,

    @field:SerializedName("interest")
    val interest: Int? = null,

    @field:SerializedName("priceAfterPromotions")
    val priceAfterPromotions: Int? = null,

    @field:SerializedName("displayPrice")
    val displayPrice: Int? = null,

    @field:SerializedName("gratisCardPrice")
    val gratisCardPrice: Int? = null,

    @field:SerializedName("normalPrice")
    val normalPrice: Int? = null
) : Parcelable{
	/**
	 * For discountedPrice = null and promotionDiscount = 500, the parcel starts 0, 1, 500, so a
	 * null costs one int and a value costs two.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (discountedPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(discountedPrice)
		}
		if (promotionDiscount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(promotionDiscount)
		}
		if (interest == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(interest)
		}
		if (priceAfterPromotions == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(priceAfterPromotions)
		}
		if (displayPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(displayPrice)
		}
		if (gratisCardPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(gratisCardPrice)
		}
		if (normalPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(normalPrice)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TotalPrice> {
		override fun createFromParcel(parcel: Parcel): TotalPrice {
			// Kotlin evaluates constructor arguments left to right, and each if reads its marker
			// before its value, which keeps the reads aligned with the seven marker-value pairs
			// written above; the argument order must match the primary constructor.
			return TotalPrice(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<TotalPrice?> {
			return arrayOfNulls(size)
		}
	}

}
