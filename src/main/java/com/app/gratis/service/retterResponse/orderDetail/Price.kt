/*
 * Holds six nullable integer amounts for an order-detail price, filled from JSON by Gson through
 * the serialized names, and flattens them into an Android Parcel so the object can pass between
 * components. The Parcel constructor must read the fields in the same order and layout that
 * writeToParcel writes them. If the two differ, every later value is read from the wrong slot.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Price(

        @field:SerializedName("promotionDiscount")
        private val promotionDiscount: Int? = null,

        @field:SerializedName("discountedPrice")
        val discountedPrice: Int? = null,

        @field:SerializedName("interest")
        private val interest: Int? = null,

        @field:SerializedName("displayPrice")
        val displayPrice: Int? = null,

        @field:SerializedName("priceAfterPromotions")
        private val priceAfterPromotions: Int? = null,

        @field:SerializedName("normalPrice")
        private val normalPrice: Int? = null
) : Parcelable {
    /**
     * Each argument reads a presence flag and, only when that flag is nonzero, a second int
     * holding the value. Kotlin evaluates arguments left to right, so the six pairs come back in
     * declaration order. For example, a parcel holding 1, 250, 0 gives promotionDiscount 250 and
     * discountedPrice null, and reading then continues with interest.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes only the flag 0, while a present one writes 1 followed by the value,
        // so a null takes one int and a value takes two.
        if (promotionDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionDiscount)
        }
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
        if (displayPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayPrice)
        }
        if (priceAfterPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceAfterPromotions)
        }
        if (normalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(normalPrice)
        }
    }

    /**
     * Zero reports that the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android runtime can find it when rebuilding Price
     * objects from a Parcel; newArray returns an array of nulls for the caller to fill.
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
