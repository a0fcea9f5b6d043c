/*
 * Carries lifetime spend, order count and a first-sale flag from a response, and makes them
 * parcelable. Each nullable field is written as an int presence flag, followed by its value only
 * when the field is non-null. The Parcel constructor reads the fields back in the same order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("lifetimeSpend")
    val lifetimeSpend: Double? = null,
    @SerializedName("numberOfOrders")
    val numberOfOrders: Int? = null,
    @SerializedName("firstSale")
    val firstSale: Boolean? = null
) : Parcelable {
    /**
     * Reads lifetimeSpend as a double only after a nonzero flag. Reading an int there instead
     * would shift the later fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lifetimeSpend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lifetimeSpend)
        }
        if (numberOfOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfOrders)
        }
        if (firstSale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // firstSale travels as 1 for true and 0 for false, so the constructor turns it back
            // into a Boolean with != 0.
            parcel.writeInt(if (firstSale) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
