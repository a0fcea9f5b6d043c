/*
 * Holds the integer price figures of an order detail, filled from JSON by Gson through the
 * serialized names, and lets them pass through an Android Parcel. writeToParcel and PriceCreator
 * share one layout: for each of the five fields, in declaration order, an int flag of 0 for null,
 * or 1 followed by the value. Both sides must keep the same field order, because a Parcel is read
 * back strictly in sequence.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(
    @field:SerializedName("discountedPrice")
    private val discountedPrice: Int? = null,

    @field:SerializedName("promotionDiscount")
    private val promotionDiscount: Int? = null,

    @field:SerializedName("interest")
    private val interest: Int? = null,

    @field:SerializedName("priceAfterPromotions")
    private val priceAfterPromotions: Int? = null,

    @field:SerializedName("normalPrice")
    private val normalPrice: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }

    class PriceCreator : Parcelable.Creator<Price> {
        /**
         * Constructor arguments are evaluated left to right, so each pair of reads takes one
         * field's flag and then its value. For example, discountedPrice = 500 with the rest null
         * is written as 1, 500, 0, 0, 0, 0 and read back as the same values.
         */
        override fun createFromParcel(`in`: android.os.Parcel) = Price(
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Price>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {

        if (discountedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountedPrice!!)
        }

        if (promotionDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotionDiscount!!)
        }

        if (interest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interest!!)
        }

        if (priceAfterPromotions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceAfterPromotions!!)
        }

        if (normalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(normalPrice!!)
        }

    }
}
