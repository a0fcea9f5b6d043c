/*
 * Holds one applied promotion from a cart response, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes giftAmount as a flag plus value, then
 * the eight strings in declaration order. CREATOR reads them back in exactly that order, so the
 * two methods must change together.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppliedPromotionsItem(

	@SerializedName("giftAmount")
	val giftAmount: Int? = null,

	@SerializedName("giftAmountStr")
	val giftAmountStr: String? = null,

	@SerializedName("userMessage")
	val userMessage: String? = null,
	@SerializedName("description")
	val description: String? = null,

	@SerializedName("effect")
	val effect: String? = null,

	@SerializedName("category")
	val category: String? = null,

	@SerializedName("tag")
	val tag: String? = null,

	@SerializedName("promotionType")
	val promotionType: String? = null,

	@SerializedName("id")
	val id: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			// presence flag followed by the value
			if (giftAmount == null)
				writeInt(0)
			else {
				writeInt(1)
				writeInt(giftAmount)
			}
			writeString(giftAmountStr)
			writeString(userMessage)
			writeString(description)
			writeString(effect)
			writeString(category)
			writeString(tag)
			writeString(promotionType)
			writeString(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AppliedPromotionsItem> {
		override fun createFromParcel(parcel: Parcel): AppliedPromotionsItem {
			// Reads fields in the order writeToParcel wrote them. A giftAmount of 50 is stored as
			// 1 then 50, and null as a lone 0, so the flag decides whether a second int is
			// consumed.
			return AppliedPromotionsItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AppliedPromotionsItem?> {
			return arrayOfNulls(size)
		}
	}

}
