/*
 * Carries four price values as nullable strings decoded from JSON by Gson, and makes them
 * Parcelable so they can travel inside an Android Parcel.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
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
    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. writeString already
     * records a null, so no separate presence flag is needed, unlike the Int fields of Price.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountedPrice)
        parcel.writeString(interest)
        parcel.writeString(priceAfterPromotions)
        parcel.writeString(normalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceStr> {
        override fun createFromParcel(parcel: Parcel): PriceStr {
            return PriceStr(parcel)
        }

        override fun newArray(size: Int): Array<PriceStr?> {
            return arrayOfNulls(size)
        }
    }
}
