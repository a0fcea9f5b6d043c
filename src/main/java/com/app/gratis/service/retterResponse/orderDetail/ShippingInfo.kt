/*
 * Carries the shipping part of an order, with the method and three amounts kept as strings as they
 * arrive in JSON, and moves it through an Android Parcel. Only the method has a getter; the
 * amounts are held privately and leave the class only through the Parcel.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShippingInfo(
    @SerializedName("shippingTotalAmount")
    private val shippingTotalAmount: String? = null,
    @SerializedName("shippingMethod")
    private val shippingMethod: String? = null,
    @SerializedName("shippingDiscountAmount")
    private val shippingDiscountAmount: String? = null,
    @SerializedName("shippingAmount")
    private val shippingAmount: String? = null
) : Parcelable {

    fun getShippingMethod(): String? {
        return shippingMethod
    }

    /**
     * Four strings in a fixed order that createFromParcel reads back by position; a null amount
     * round-trips as null.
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

    companion object CREATOR : Parcelable.Creator<ShippingInfo> {
        override fun createFromParcel(parcel: Parcel): ShippingInfo {
            return ShippingInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
