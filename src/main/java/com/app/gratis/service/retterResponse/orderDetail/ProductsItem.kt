/*
 * Describes one product line of an order, with a quantity, identifiers and a reason code read from
 * JSON by Gson, and flattens it into an Android Parcel.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductsItem(

        @field:SerializedName("qty")
        val qty: Int? = null,

        @field:SerializedName("consignmentId")
        private val consignmentId: String? = null,

        @field:SerializedName("id")
        val id: String? = null,

        @field:SerializedName("reason")
        private val reasonCode: String? = null
) : Parcelable {
    /**
     * Only qty needs a presence flag, because writeInt cannot encode null; the three strings
     * follow in the order consignmentId, id, reasonCode.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        parcel.writeString(consignmentId)
        parcel.writeString(id)
        // reasonCode is read from the JSON key reason, but in the parcel it is identified only by
        // its position as the last string.
        parcel.writeString(reasonCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsItem> {
        override fun createFromParcel(parcel: Parcel): ProductsItem {
            return ProductsItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductsItem?> {
            return arrayOfNulls(size)
        }
    }
}
