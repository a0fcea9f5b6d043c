/*
 * Holds four nullable price totals as Strings parsed by Gson and copies them through a Parcel.
 * Unlike the Int-based TotalPrice, it has no promotionDiscount field.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalPriceStr(
    @SerializedName("discountedPrice")
    val discountedPrice: String? = null,
    @SerializedName("interest")
    val interest: String? = null,
    @SerializedName("priceAfterPromotions")
    val priceAfterPromotions: String? = null,
    @SerializedName("normalPrice")
    val normalPrice: String? = null
):Parcelable{
    class TotalPriceStrCreator  : Parcelable.Creator<TotalPriceStr> {
        /**
         * No presence flags are needed here, because writeString and readString carry null. The
         * four reads must follow the write order: discountedPrice, interest, priceAfterPromotions,
         * normalPrice. Since every field is a String, a mismatch would swap values between fields
         * instead of failing.
         */
        override fun createFromParcel(parcel: Parcel) = TotalPriceStr(discountedPrice = parcel.readString(),interest = parcel.readString(),priceAfterPromotions = parcel.readString(),normalPrice = parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<TotalPriceStr>(size)
    }
    companion object {
        @JvmField
        val CREATOR = TotalPriceStrCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.discountedPrice)
        out.writeString(this.interest)
        out.writeString(this.priceAfterPromotions)
        out.writeString(this.normalPrice)
    }
}
