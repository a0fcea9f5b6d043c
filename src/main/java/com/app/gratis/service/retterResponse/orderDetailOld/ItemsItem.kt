/*
 * Models one order line item as Gson maps it from JSON, plus four mutable fields without
 * SerializedName annotations (isChecked, quantityToReturn, returnReason, reasonItem). It
 * implements Parcelable by hand. writeToParcel emits every field in declaration order, and the
 * Parcel constructor reads them back in exactly that order, so the two must change together.
 * Nullable objects, numbers and lists are prefixed by an int presence flag, while strings rely on
 * Parcel's own null handling.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.db.entities.OrderCancelEntity
import com.app.gratis.service.retterResponse.cart.AppliedPromotionsItem
import com.app.gratis.service.retterResponse.orderDetail.Price
import com.app.gratis.service.retterResponse.orderDetail.PriceStr
import com.app.gratis.service.retterResponse.orderDetail.Product
import com.app.gratis.service.retterResponse.orderDetail.TotalPrice
import com.app.gratis.service.retterResponse.orderDetail.TotalPriceStr
import com.app.gratis.service.retterResponse.orderDetail.UpdatedBy
import com.google.gson.annotations.SerializedName

data class ItemsItem(

	@field:SerializedName("totalPriceStr")
	val totalPriceStr: TotalPriceStr? = null,

	@field:SerializedName("returnedQty")
	val returnedQty: Int? = null,

	@field:SerializedName("priceStr")
	val priceStr: PriceStr? = null,

	@field:SerializedName("itemType")
	val itemType: String? = null,

	@field:SerializedName("product")
	val product: Product? = null,

	@field:SerializedName("appliedPromotions")
	val appliedPromotions: List<AppliedPromotionsItem?>? = null,

	@field:SerializedName("updatedBy")
	val updatedBy: UpdatedBy? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: TotalPrice? = null,

	@field:SerializedName("price")
	val price: Price? = null,

	@field:SerializedName("qty")
	val qty: Int? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: String? = null,

	var isChecked: Boolean? = null,

	var quantityToReturn: Int? = 1,

	var returnReason: String? = null,

	var reasonItem : List<OrderCancelEntity>? = null,

) : Parcelable {
	/**
	 * Reads fields in the same order writeToParcel wrote them. Each readInt() == 0 check consumes
	 * the presence flag, and the value itself is read only when the flag is nonzero, so one missed
	 * or extra read shifts every later field. Because absent values are passed as explicit nulls,
	 * a quantityToReturn written as absent comes back null, not the default 1.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else mutableListOf<AppliedPromotionsItem?>().apply {
			// The size follows the presence flag, and each element then carries its own flag, so
			// null entries survive the round trip; for example, [a, null] is written as 1, 2, 1,
			// a, 0.
			val size = parcel.readInt()
			for (i in 0 until size) {
				add(if (parcel.readInt() == 0) null else AppliedPromotionsItem.CREATOR.createFromParcel(parcel))
			}
		},
		if (parcel.readInt() == 0) null else UpdatedBy.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else mutableListOf<OrderCancelEntity>().apply {
			// Unlike appliedPromotions, entries here have no per-element flag, matching
			// writeToParcel, which writes each entry directly.
			val size = parcel.readInt()
			for (i in 0 until size) {
				add(OrderCancelEntity.createFromParcel(parcel))
			}
		}
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable non-string value is written as 0 when null, or as 1 followed by the value; qty
	 * = 3 becomes 1, 3, and qty = null becomes just 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (totalPriceStr == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			totalPriceStr.writeToParcel(parcel, flags)
		}
		if (returnedQty == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(returnedQty)
		}
		if (priceStr == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			priceStr.writeToParcel(parcel, flags)
		}
		// Strings go straight to writeString, which encodes null itself, so no flag precedes them
		// and the constructor reads them with a bare readString.
		parcel.writeString(itemType)
		if (product == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			product.writeToParcel(parcel, flags)
		}
		if (appliedPromotions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(appliedPromotions.size)
			for (item in appliedPromotions) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (updatedBy == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			updatedBy.writeToParcel(parcel, flags)
		}
		if (totalPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			totalPrice.writeToParcel(parcel, flags)
		}
		if (price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			price.writeToParcel(parcel, flags)
		}
		if (qty == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(qty)
		}
		parcel.writeString(id)
		parcel.writeString(updatedAt)
		// When present, the Boolean takes two ints: the flag 1, then 1 for true or 0 for false.
		if (isChecked == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isChecked == true) 1 else 0)
		}
		if (quantityToReturn == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(quantityToReturn!!)
		}
		parcel.writeString(returnReason)
		// The list layout is flag, size, then entries; an empty list writes 1, 0 and reads back as
		// an empty list rather than null.
		if (reasonItem == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(reasonItem?.size!!)
			for (item in reasonItem!!) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	/**
	 * Named CREATOR so Android's Parcelable machinery can find it; newArray returns a null-filled
	 * array for the caller to fill.
	 */
	companion object CREATOR : Parcelable.Creator<ItemsItem> {
		override fun createFromParcel(parcel: Parcel): ItemsItem {
			return ItemsItem(parcel)
		}

		override fun newArray(size: Int): Array<ItemsItem?> {
			return arrayOfNulls(size)
		}
	}
}
