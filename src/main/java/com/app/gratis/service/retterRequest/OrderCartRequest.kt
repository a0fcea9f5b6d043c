/*
 * Bundles a delivery type, optional cargo company details and a coupon code into a Gson-named
 * request that can travel in a Parcel. The strings go through writeString, which allows null,
 * while the nested object needs its own presence flag.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderCartRequest(
    @SerializedName("deliveryType")
    val deliveryType: String? = null,

    @SerializedName("cargoCompanyInfo")
    val cargoCompanyInfo: CargoCompanyInfo? = null,

    @SerializedName("couponCode")
    val couponCode: String? = null
) : Parcelable {
    // cargoCompanyInfo is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else CargoCompanyInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * The order here is deliveryType, then the flag with the optional cargoCompanyInfo, then
     * couponCode. The constructor must read them in exactly this sequence, or the later fields are
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryType)
        if (cargoCompanyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cargoCompanyInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(couponCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCartRequest> {
        override fun createFromParcel(parcel: Parcel): OrderCartRequest {
            return OrderCartRequest(parcel)
        }

        override fun newArray(size: Int): Array<OrderCartRequest?> {
            return arrayOfNulls(size)
        }
    }
}
