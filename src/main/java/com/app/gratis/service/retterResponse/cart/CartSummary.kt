/*
 * Holds a cart summary that Gson fills from the JSON keys named in each SerializedName, and lets
 * it travel through an Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order before calling the constructor.
 * Nested objects and list elements are written by their own writeToParcel and rebuilt by their own
 * CREATOR. The two methods must change together: adding, removing or reordering a field in only
 * one of them shifts every later read and corrupts the object.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so the parcel code has to handle null for each
 * one.
 */
@Keep
data class CartSummary(

	@field:SerializedName("totalPriceStr")
	val totalPriceStr: TotalPriceStr? = null,

	@field:SerializedName("appliedPromotions")
	val appliedPromotions: List<AppliedPromotionsSummaryItem?>? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: TotalPrice? = null,

	@field:SerializedName("totalCartPromotion")
	val totalCartPromotion: Int? = null,

	@field:SerializedName("removedItems")
	val removedItems: List<FailedItem?>? = null,

	@field:SerializedName("shippingInfo")
	val shippingInfo: ShippingInfo? = null,

	@field:SerializedName("deliveryType")
	val deliveryType: String? = null,

	@field:SerializedName("subOrders")
	val subOrders: List<SubOrdersItem?>? = null,

	@field:SerializedName("productCount")
	val productCount: Int? = null,

	@field:SerializedName("totalDiscountStr")
	val totalDiscountStr: String? = null,

	@field:SerializedName("minCart")
	val minCart: MinCart? = null,

	@field:SerializedName("totalDiscount")
	val totalDiscount: Int? = null,

	@field:SerializedName("items")
	val items: List<ItemsItem?>? = null,

	@field:SerializedName("itemTypeTotals")
	val itemTypeTotals: ItemTypeTotals? = null,

	@field:SerializedName("timestamp")
	val timestamp: Long? = null
) : Parcelable {

	// Each nullable value is preceded by a 0/1 presence marker; lists also carry their size
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nested object is written inline after its marker with no length prefix, so its CREATOR
		// must read exactly as many values as its writeToParcel wrote.
		if (totalPriceStr == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			totalPriceStr.writeToParcel(parcel, flags)
		}
		if (appliedPromotions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A list is written as marker 1, then its size, then a marker and the element for each
			// entry; for example [a, null] becomes 1, 2, 1, a's fields, 0.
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
		if (totalPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			totalPrice.writeToParcel(parcel, flags)
		}
		if (totalCartPromotion == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalCartPromotion)
		}
		if (removedItems == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(removedItems.size)
			for (item in removedItems) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (shippingInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			shippingInfo.writeToParcel(parcel, flags)
		}
		// No marker is written here because writeString stores null itself and readString returns
		// it as null.
		parcel.writeString(deliveryType)
		if (subOrders == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subOrders.size)
			for (item in subOrders) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (productCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(productCount)
		}
		// Like deliveryType, this string relies on writeString to carry null.
		parcel.writeString(totalDiscountStr)
		if (minCart == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			minCart.writeToParcel(parcel, flags)
		}
		if (totalDiscount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalDiscount)
		}
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			for (item in items) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (itemTypeTotals == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			itemTypeTotals.writeToParcel(parcel, flags)
		}
		if (timestamp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// This is written as a long, so the reader must use readLong at the same position; a
			// readInt would misalign everything after it.
			parcel.writeLong(timestamp)
		}
	}

	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
	 * contract looks for.
	 */
	companion object CREATOR : Parcelable.Creator<CartSummary> {
		override fun createFromParcel(parcel: Parcel): CartSummary {
			// Each marker is read first; 0 yields null without reading any further, and any other
			// value means the nested object follows.
			val totalPriceStr = if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel)
			val appliedPromotions: ArrayList<AppliedPromotionsSummaryItem?>?
			if (parcel.readInt() == 0) {
				appliedPromotions = null
			} else {
				val size = parcel.readInt()
				// The stored size presizes the list; size 0 gives an empty list, which stays
				// distinct from a null list (marker 0).
				appliedPromotions = ArrayList(size)
				for (index in 0 until size) {
					appliedPromotions.add(
						if (parcel.readInt() == 0) null
						else AppliedPromotionsSummaryItem.CREATOR.createFromParcel(parcel)
					)
				}
			}
			val totalPrice = if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel)
			// A count written as 1, 0 comes back as 0, not null, because only the marker decides
			// nullness.
			val totalCartPromotion = if (parcel.readInt() == 0) null else parcel.readInt()
			val removedItems: ArrayList<FailedItem?>?
			if (parcel.readInt() == 0) {
				removedItems = null
			} else {
				val size = parcel.readInt()
				removedItems = ArrayList(size)
				for (index in 0 until size) {
					removedItems.add(if (parcel.readInt() == 0) null else FailedItem.CREATOR.createFromParcel(parcel))
				}
			}
			val shippingInfo = if (parcel.readInt() == 0) null else ShippingInfo.CREATOR.createFromParcel(parcel)
			val deliveryType = parcel.readString()
			val subOrders: ArrayList<SubOrdersItem?>?
			if (parcel.readInt() == 0) {
				subOrders = null
			} else {
				val size = parcel.readInt()
				subOrders = ArrayList(size)
				for (index in 0 until size) {
					subOrders.add(if (parcel.readInt() == 0) null else SubOrdersItem.CREATOR.createFromParcel(parcel))
				}
			}
			val productCount = if (parcel.readInt() == 0) null else parcel.readInt()
			val totalDiscountStr = parcel.readString()
			val minCart = if (parcel.readInt() == 0) null else MinCart.CREATOR.createFromParcel(parcel)
			val totalDiscount = if (parcel.readInt() == 0) null else parcel.readInt()
			val items: ArrayList<ItemsItem?>?
			if (parcel.readInt() == 0) {
				items = null
			} else {
				val size = parcel.readInt()
				items = ArrayList(size)
				for (index in 0 until size) {
					items.add(if (parcel.readInt() == 0) null else ItemsItem.CREATOR.createFromParcel(parcel))
				}
			}
			val itemTypeTotals = if (parcel.readInt() == 0) null else ItemTypeTotals.CREATOR.createFromParcel(parcel)
			val timestamp = if (parcel.readInt() == 0) null else parcel.readLong()
			// Arguments are positional, so their order must match the constructor's parameter
			// order.
			return CartSummary(
				totalPriceStr, appliedPromotions, totalPrice, totalCartPromotion, removedItems, shippingInfo,
				deliveryType, subOrders, productCount, totalDiscountStr, minCart, totalDiscount, items,
				itemTypeTotals, timestamp
			)
		}

		/**
		 * Android uses this to allocate typed arrays when unparceling arrays of this class.
		 */
		override fun newArray(size: Int): Array<CartSummary?> {
			return arrayOfNulls(size)
		}
	}
}
