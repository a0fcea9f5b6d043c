/*
 * Carries the numeric totals of an order as nullable Ints read by Gson: normal, discounted, after
 * promotions, promotion discount and interest. It also copies them through a Parcel. Each field is
 * written as a presence flag, followed by its value when present. createFromParcel reads them back
 * in the same order, so any change to one side must be made to both.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalPrice(
    @SerializedName("discountedPrice")
    val discountedPrice: Int? = null,
    @SerializedName("promotionDiscount")
    val promotionDiscount: Int? = null,
    @SerializedName("interest")
    val interest: Int? = null,
    @SerializedName("priceAfterPromotions")
    val priceAfterPromotions: Int? = null,
    @SerializedName("normalPrice")
    val normalPrice: Int? = null
):Parcelable{
    class TotalPriceCreator  : Parcelable.Creator<TotalPrice> {
        /**
         * Each field takes one int when null and two when set. Reading the flag first keeps the
         * later fields aligned. For example, a null discountedPrice followed by a
         * promotionDiscount of 5 reads as 0, then 1, 5.
         */
        override fun createFromParcel(parcel: Parcel) = TotalPrice(discountedPrice = if (parcel.readInt() == 0) null else parcel.readInt(),promotionDiscount = if (parcel.readInt() == 0) null else parcel.readInt(),interest = if (parcel.readInt() == 0) null else parcel.readInt(),priceAfterPromotions = if (parcel.readInt() == 0) null else parcel.readInt(),normalPrice = if (parcel.readInt() == 0) null else parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<TotalPrice>(size)
    }
    companion object {
        @JvmField
        val CREATOR = TotalPriceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(this.discountedPrice == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.discountedPrice) }
        if(this.promotionDiscount == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.promotionDiscount) }
        if(this.interest == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.interest) }
        if(this.priceAfterPromotions == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.priceAfterPromotions) }
        if(this.normalPrice == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.normalPrice) }

    }
}
