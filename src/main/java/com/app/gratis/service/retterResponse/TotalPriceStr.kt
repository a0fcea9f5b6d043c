/*
 * Holds the same price fields as strings read from JSON, and passes them through a Parcel.
 * writeString and readString carry null themselves, so no presence flags are needed, unlike the
 * Int-based price class. Both methods must keep the field order discountedPrice, interest,
 * priceAfterPromotions, displayPrice, normalPrice.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalPriceStr(

        @field:SerializedName("discountedPrice")
        val discountedPrice: String? = null,

        @field:SerializedName("interest")
        val interest: String? = null,

        @field:SerializedName("priceAfterPromotions")
        val priceAfterPromotions: String? = null,

        @field:SerializedName("displayPrice")
        val displayPrice: String? = null,

        @field:SerializedName("normalPrice")
        val normalPrice: String? = null
) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(discountedPrice)
                writeString(interest)
                writeString(priceAfterPromotions)
                writeString(displayPrice)
                writeString(normalPrice)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TotalPriceStr> = object : Parcelable.Creator<TotalPriceStr> {
                        override fun createFromParcel(source: Parcel): TotalPriceStr = with(source) {
                                // These are positional arguments, so the five reads fill the
                                // fields in declaration order. Reordering the properties without
                                // changing writeToParcel would swap values.
                                TotalPriceStr(
                                        readString(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        readString()
                                )
                        }

                        override fun newArray(size: Int): Array<TotalPriceStr?> = arrayOfNulls(size)
                }
        }
}
