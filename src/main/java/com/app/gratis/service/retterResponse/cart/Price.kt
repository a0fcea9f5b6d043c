/*
 * Holds a cart entry's integer price fields, which Gson fills from the annotated JSON keys, and
 * writes them to and reads them from an Android Parcel. Each nullable field travels as a presence
 * flag plus its value, in declaration order on both sides.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Price(

    @field:SerializedName("discountedPrice")
    val discountedPrice: Int? = null,

    @field:SerializedName("interest")
    val interest: Int? = null,

    @field:SerializedName("priceAfterPromotions")
    val priceAfterPromotions: Int? = null,

    @field:SerializedName("normalPrice")
    val normalPrice: Int? = null,

    @field:SerializedName("displayPrice")
    val displayPrice: Int? = null,

    @field:SerializedName("promotionDiscount")
    val promotionDiscount: Int? = null
) : Parcelable {
    /**
     * Arguments run left to right: each one reads a flag, then reads the value only when the flag
     * is non-zero, so a null field consumes one int and the stream stays aligned for the next
     * field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Example: Price(normalPrice = 100) writes 0, 0, 0, 1, 100, 0, 0, and the flag keeps a real 0
     * price distinct from null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (discountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountedPrice.let { parcel.writeInt(it) }
        }

        if (interest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            interest.let { parcel.writeInt(it) }
        }

        if (priceAfterPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceAfterPromotions.let { parcel.writeInt(it) }
        }

        if (normalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            normalPrice.let { parcel.writeInt(it) }
        }

        if (displayPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayPrice.let { parcel.writeInt(it) }
        }

        if (promotionDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotionDiscount.let { parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
