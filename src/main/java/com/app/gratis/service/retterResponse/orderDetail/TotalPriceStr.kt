/*
 * Holds five price strings for an order, filled by Gson from the JSON keys named in the
 * annotations, and passes them between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a parcel carries values
 * without names.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalPriceStr(
    @SerializedName("discountedPrice")private val discountedPrice: String? = null,
    @SerializedName("interest")private val interest: String? = null,
    @SerializedName("priceAfterPromotions")private val priceAfterPromotions: String? = null,
    @SerializedName("displayPrice")private val displayPrice: String? = null,
    @SerializedName("normalPrice")private val normalPrice: String? = null
) : Parcelable{
    /**
     * Only displayPrice has a public getter, so the other four fields can be reached only through
     * the data-class members and the parcel.
     */
    fun getDisplayPrice(): String? {
        return displayPrice
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(discountedPrice)
        out.writeString(interest)
        out.writeString(priceAfterPromotions)
        out.writeString(displayPrice)
        out.writeString(normalPrice)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TotalPriceStr> {
        override fun createFromParcel(parcel: Parcel): TotalPriceStr {
            return TotalPriceStr(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TotalPriceStr?> {
            return arrayOfNulls(size)
        }
    }

}
