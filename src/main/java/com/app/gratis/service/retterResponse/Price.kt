/*
 * Holds a price record that Gson parses from the JSON keys named in the annotations, with every
 * amount an optional Int, and lets it be passed through an Android Parcel. A Parcel carries no
 * field names, so writeToParcel and CREATOR.createFromParcel must agree on field order and on the
 * flag-then-value layout.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price (

	@SerializedName("discountedPrice") private val discountedPrice: Int? = null,
	@SerializedName("interest") private val interest: Int? = null,
	@SerializedName("priceAfterPromotions") val priceAfterPromotions: Int? = null,
	@SerializedName("displayPrice") private val displayPrice: Int? = null,
	@SerializedName("normalPrice") private val normalPrice: Int? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. For example, discountedPrice null and interest 5
     * produce the ints 0, 1, 5, followed by the three remaining fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A separate flag is needed because writeInt cannot hold null. Writing 0 alone would make
        // a missing amount look the same as a real 0.
        if(discountedPrice == null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(discountedPrice)
        }
        if(interest== null)
             dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(interest)
        }
        if(priceAfterPromotions== null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(priceAfterPromotions)
        }
        if(displayPrice== null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(displayPrice)
        }
        if(normalPrice== null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(normalPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        // Each value is preceded by a flag telling whether it is present
        override fun createFromParcel(parcel: Parcel): Price {
            // Each branch reads the flag and only then the value, following the constructor's
            // field order. A mismatch with writeToParcel would shift every later amount.
            return Price(
                if(parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if(parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if(parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if(parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if(parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
