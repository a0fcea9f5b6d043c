/*
 * Carries the same price figures as text, for Gson and for Android Parcel transfer. Unlike the
 * integer form it writes no null flags, because writeString and readString carry nulls themselves,
 * and it has no promotionDiscount field.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceStr(
    @field:SerializedName("discountedPrice")
    private val discountedPrice: String? = null,

    @field:SerializedName("interest")
    private val interest: String? = null,

    @field:SerializedName("priceAfterPromotions")
    private val priceAfterPromotions: String? = null,

    @field:SerializedName("normalPrice")
    private val normalPrice: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceStr> = PriceStrCreator()
    }

    class PriceStrCreator : Parcelable.Creator<PriceStr> {
        /**
         * Reads the four strings in the order writeToParcel writes them: discountedPrice,
         * interest, priceAfterPromotions, normalPrice.
         */
        override fun createFromParcel(`in`: android.os.Parcel) = PriceStr(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceStr>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(discountedPrice)
        dest.writeString(interest)
        dest.writeString(priceAfterPromotions)
        dest.writeString(normalPrice)
    }
}
