/*
 * Holds an order's shipping method and cost breakdown as Gson-mapped strings and copies them
 * through an Android Parcel. The amounts stay as text and are never parsed here.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingInfo(
    @SerializedName("shippingTotalAmount")
    val shippingTotalAmount: String? = null,
    @SerializedName("shippingMethod")
    val shippingMethod: String? = null,
    @SerializedName("shippingDiscountAmount")
    val shippingDiscountAmount: String? = null,
    @SerializedName("shippingAmount")
    val shippingAmount: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * All four fields are strings, and a Parcel stores them with null allowed, so no presence
     * markers are needed. The write order must match the constructor's four reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shippingTotalAmount)
        parcel.writeString(shippingMethod)
        parcel.writeString(shippingDiscountAmount)
        parcel.writeString(shippingAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingInfo> {
            override fun createFromParcel(parcel: Parcel): ShippingInfo {
                return ShippingInfo(parcel)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<ShippingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
