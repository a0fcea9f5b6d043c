/*
 * Describes one cart sub-order line, including its price objects, quantity, ids and applied
 * promotions, filled by Gson and carried between Android components as a Parcelable. Nullable
 * non-string fields are framed by an int marker, 0 for null or 1 for present followed by the
 * value. createFromParcel must consume markers and values in exactly the order writeToParcel emits
 * them.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubOrdersItem(

    @field:SerializedName("priceStr")
    val priceStr: PriceStr? = null,

    @field:SerializedName("itemType")
    val itemType: String? = null,

    @field:SerializedName("subOrderId")
    val subOrderId: String? = null,

    @field:SerializedName("price")
    val price: Price? = null,

    @field:SerializedName("qty")
    val qty: Int? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("appliedPromotions")
    val appliedPromotions: List<AppliedSubOrderPromotionsItem?>? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (priceStr == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			priceStr.writeToParcel(out, flags)
		}
		out.writeString(itemType)
		out.writeString(subOrderId)
		if (price == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			price.writeToParcel(out, flags)
		}
		if (qty == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(qty)
		}
		out.writeString(id)
		// A present list writes 1, its size, then a marker per element, so [promo, null] becomes
		// 1, 2, 1, the promo's fields, 0.
		if (appliedPromotions == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(appliedPromotions.size)
			appliedPromotions.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SubOrdersItem> {
		override fun createFromParcel(parcel: Parcel): SubOrdersItem {
			// Nested objects are rebuilt by their own CREATORs, which must read exactly what their
			// writeToParcel wrote, or every later field in this item shifts.
			val priceStr = if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel)
			val itemType = parcel.readString()
			val subOrderId = parcel.readString()
			val price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
			// For qty = 3 the parcel holds 1 then 3; for null it holds only the 0 marker, so the
			// second readInt is skipped.
			val qty = if (parcel.readInt() == 0) null else parcel.readInt()
			val id = parcel.readString()
			val appliedPromotions: ArrayList<AppliedSubOrderPromotionsItem?>?
			if (parcel.readInt() == 0) {
				appliedPromotions = null
			} else {
				val size = parcel.readInt()
				appliedPromotions = ArrayList(size)
				for (i in 0 until size) {
					appliedPromotions.add(
						if (parcel.readInt() == 0) null
						else AppliedSubOrderPromotionsItem.CREATOR.createFromParcel(parcel)
					)
				}
			}
			return SubOrdersItem(priceStr, itemType, subOrderId, price, qty, id, appliedPromotions)
		}

		override fun newArray(size: Int): Array<SubOrdersItem?> {
			return arrayOfNulls(size)
		}
	}

}
