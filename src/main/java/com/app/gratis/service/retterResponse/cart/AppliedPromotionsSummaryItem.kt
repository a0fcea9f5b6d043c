/*
 * Carries a summarized applied promotion from the cart response, mapped from JSON by Gson and made
 * Parcelable. Writing and reading follow the same field order: giftAmount first as a presence flag
 * and value, then four strings. Reordering either side misaligns every later field.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppliedPromotionsSummaryItem(

	@SerializedName("giftAmount")
	val giftAmount: Int? = null,

	@SerializedName("giftAmountStr")
	val giftAmountStr: String? = null,

	@SerializedName("description")
	val description: String? = null,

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
			writeString(description)
			writeString(promotionType)
			writeString(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
	companion object CREATOR : Parcelable.Creator<AppliedPromotionsSummaryItem> {
		override fun createFromParcel(parcel: Parcel): AppliedPromotionsSummaryItem {
			// A null giftAmount was written as a single 0, so it is read back as null without
			// consuming another int.
			return AppliedPromotionsSummaryItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AppliedPromotionsSummaryItem?> {
			return arrayOfNulls(size)
		}
	}
}
