/*
 * Models one item of a sub-order, with its price data, applied promotions and quantity, as decoded
 * from JSON by Gson, and carries it across Android components as a Parcelable. writeToParcel puts
 * a 0 or 1 flag before every nullable object, list and Int. createFromParcel reads that same
 * sequence into local variables before calling the constructor. Nested PriceStr, Price and
 * AppliedPromotionsItem values are written and read by their own Parcelable code. Each of those
 * must read back exactly what it wrote, or every later field here is misaligned.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.app.gratis.service.retterResponse.cart.AppliedPromotionsItem
import com.google.gson.annotations.SerializedName

data class SubOrderItem (

    @SerializedName("priceStr"           ) private val priceStr           : PriceStr?                 = null,
    @SerializedName("itemType"           ) private val itemType           : String?                   = null,
    @SerializedName("subOrderId"         ) private val subOrderId         : String?                   = null,
    @SerializedName("price"              ) private val price              : Price?                    = null,
    @SerializedName("appliedPromotions"  ) private val appliedPromotions  : List<AppliedPromotionsItem?>? = null,
    @SerializedName("qty"                ) private val qty                : Int?                      = null,
    @SerializedName("id"                 ) private val id                 : String?                   = null,
    @SerializedName("status"             ) private val status             : String?                   = null,
):Parcelable{
    companion object CREATOR : Parcelable.Creator<SubOrderItem> {
        override fun createFromParcel(parcel: Parcel): SubOrderItem {
            // Reading into locals in write order keeps the flag checks and nested CREATOR calls in
            // the exact sequence that writeToParcel produced.
            val priceStr = if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel)
            val itemType = parcel.readString()
            val subOrderId = parcel.readString()
            val price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
            val appliedPromotions: ArrayList<AppliedPromotionsItem?>?
            if (parcel.readInt() == 0) {
                appliedPromotions = null
            } else {
                // The size is present only when the list flag is 1. Each element then carries its
                // own flag, so a list [a, null] arrives as 1, 2, 1, a's fields, 0.
                val size = parcel.readInt()
                appliedPromotions = ArrayList(size)
                for (i in 0 until size) {
                    appliedPromotions.add(
                        if (parcel.readInt() == 0) null else AppliedPromotionsItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // The flag test is inverted compared with the fields above, but it reads the same
            // layout: 0 means null, and otherwise the next int is the quantity.
            val qty = if (parcel.readInt() != 0) parcel.readInt() else null
            val id = parcel.readString()
            val status = parcel.readString()
            return SubOrderItem(priceStr, itemType, subOrderId, price, appliedPromotions, qty, id, status)
        }

        override fun newArray(size: Int): Array<SubOrderItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (priceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceStr.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemType)
        parcel.writeString(subOrderId)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (appliedPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many item flags to
            // consume.
            parcel.writeInt(appliedPromotions.size)
            for (item in appliedPromotions) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        parcel.writeString(id)
        parcel.writeString(status)
    }
}
