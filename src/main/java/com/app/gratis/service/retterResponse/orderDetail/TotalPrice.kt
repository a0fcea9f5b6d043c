/*
 * Holds five optional integer price amounts from a JSON response and makes them Parcelable. Each
 * amount is stored as a 0 or 1 presence int, followed by the value only when it is present.
 * createFromParcel reads them back in the same field order.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All amounts default to null, so a missing JSON key leaves the field null rather than 0.
 */
data class TotalPrice (

    @SerializedName("discountedPrice"        ) private val discountedPrice        : Int? = null,
    @SerializedName("interest"               ) private val interest               : Int? = null,
    @SerializedName("priceAfterPromotions"   ) private val priceAfterPromotions   : Int? = null,
    @SerializedName("displayPrice"           ) private val displayPrice           : Int? = null,
    @SerializedName("normalPrice"            ) private val normalPrice            : Int? = null,

):Parcelable{
    companion object CREATOR : Parcelable.Creator<TotalPrice> {
        override fun createFromParcel(parcel: Parcel): TotalPrice {
            // Constructor arguments are evaluated left to right, so each pair of reads lines up
            // with one field. For discountedPrice null and interest 5, the parcel starts 0, 1, 5,
            // so the first argument is null and the second is 5.
            return TotalPrice(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TotalPrice?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero signals no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (discountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountedPrice)
        }
        if (interest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interest)
        }
        if (priceAfterPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceAfterPromotions)
        }
        if (displayPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayPrice)
        }
        if (normalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(normalPrice)
        }
    }
}
