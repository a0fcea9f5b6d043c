/*
 * Holds a cart's shipping amounts and method as nullable strings, filled by Gson from the
 * annotated JSON keys and passed between Android components as a Parcelable, with the four strings
 * written and read in one fixed order.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShippingInfo(

    @field:SerializedName("shippingTotalAmount")
    val shippingTotalAmount: String? = null,

    @field:SerializedName("shippingMethod")
    val shippingMethod: String? = null,

    @field:SerializedName("shippingDiscountAmount")
    val shippingDiscountAmount: String? = null,

    @field:SerializedName("shippingAmount")
    val shippingAmount: String? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(shippingTotalAmount)
		out.writeString(shippingMethod)
		out.writeString(shippingDiscountAmount)
		out.writeString(shippingAmount)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ShippingInfo> {
		override fun createFromParcel(parcel: Parcel): ShippingInfo {
			// Reads follow the writeToParcel order, so reordering either side silently swaps
			// fields; a null written by writeString reads back as null.
			return ShippingInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<ShippingInfo?> {
			return arrayOfNulls(size)
		}
	}

}
