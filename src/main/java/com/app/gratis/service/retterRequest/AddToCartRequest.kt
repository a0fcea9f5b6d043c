/*
 * Holds a nullable list of nullable items, an optional advanced flag and a coupon code. Gson maps
 * them to JSON keys, and a hand-written Parcel layout with presence flags carries them across
 * components. writeToParcel and the Parcel constructor must read and write the same sequence of
 * ints and strings.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(

	@field:SerializedName("items")
	val items: List<ItemsItem?>? = null,

	@field:SerializedName("advanced")
	private val advanced: Boolean? = null,

	@field:SerializedName("couponCode")
	private val couponCode: String? = null

) : Parcelable {
	// Each nullable value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// Each element is read with its own flag, so the list length comes back unchanged,
			// including null slots.
			if (parcel.readInt() == 0) null else ItemsItem.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString()
	) {
	}

	/**
	 * Example: items [a, null] and advanced true write 1, 2, 1, a's data, 0, then 1, 1, then the
	 * coupon string. couponCode needs no flag because writeString encodes null itself.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			for (item in items) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
		if (advanced == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (advanced) 1 else 0)
		}
		parcel.writeString(couponCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddToCartRequest> {
		override fun createFromParcel(parcel: Parcel): AddToCartRequest {
			return AddToCartRequest(parcel)
		}

		override fun newArray(size: Int): Array<AddToCartRequest?> {
			return arrayOfNulls(size)
		}
	}

}
