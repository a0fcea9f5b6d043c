/*
 * Holds only a delivery type and a coupon code, named for Gson and made Parcelable. Both nullable
 * strings are written and read in the same order, so neither needs a presence flag.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderCartRequestStore(
    @SerializedName("deliveryType")
    val deliveryType: String? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryType)
        parcel.writeString(couponCode)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCartRequestStore> {
        override fun createFromParcel(parcel: Parcel): OrderCartRequestStore {
            return OrderCartRequestStore(parcel)
        }

        override fun newArray(size: Int): Array<OrderCartRequestStore?> {
            return arrayOfNulls(size)
        }
    }
}
