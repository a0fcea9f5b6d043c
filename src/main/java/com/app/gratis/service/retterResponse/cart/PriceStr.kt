/*
 * Holds the cart price fields as text, without promotionDiscount, which Gson fills from the
 * annotated JSON keys; it is carried through an Android Parcel.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceStr(

    @field:SerializedName("discountedPrice")
    val discountedPrice: String? = null,

    @field:SerializedName("interest")
    val interest: String? = null,

    @field:SerializedName("priceAfterPromotions")
    val priceAfterPromotions: String? = null,

    @field:SerializedName("normalPrice")
    val normalPrice: String? = null,

    @field:SerializedName("displayPrice")
    val displayPrice: String? = null
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them. Parcel strings carry null
     * themselves, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountedPrice)
        parcel.writeString(interest)
        parcel.writeString(priceAfterPromotions)
        parcel.writeString(normalPrice)
        parcel.writeString(displayPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel factory that delegates to the constructor above.
     */
    companion object CREATOR : Parcelable.Creator<PriceStr> {
        override fun createFromParcel(parcel: Parcel): PriceStr {
            return PriceStr(parcel)
        }

        override fun newArray(size: Int): Array<PriceStr?> {
            return arrayOfNulls(size)
        }
    }
}
