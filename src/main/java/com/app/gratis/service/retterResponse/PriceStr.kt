/*
 * Holds the same price record as the Int version, but keeps each amount as an optional String from
 * JSON, and lets it be passed through an Android Parcel.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceStr (

	@SerializedName("discountedPrice") private val discountedPrice: String? = null,
	@SerializedName("interest") private val interest: String? = null,
	@SerializedName("priceAfterPromotions") private val priceAfterPromotions: String? = null,
	@SerializedName("displayPrice") private val displayPrice: String? = null,
	@SerializedName("normalPrice") private val normalPrice: String? = null


):Parcelable{

    override fun describeContents(): Int {
        return 0
    }
    /**
     * No presence flag is needed, because writeString accepts null and readString returns it. The
     * five strings are written in constructor order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(discountedPrice)
        dest!!.writeString(interest)
        dest!!.writeString(priceAfterPromotions)
        dest!!.writeString(displayPrice)
        dest!!.writeString(normalPrice)
    }
    companion object CREATOR : Parcelable.Creator<PriceStr> {
        override fun createFromParcel(parcel: Parcel): PriceStr {
            // The five strings are read back by position, so this order must match writeToParcel
            // field for field.
            return PriceStr(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PriceStr?> {
            return arrayOfNulls(size)
        }
    }
}
