/*
 * Pairs a sub-order promotion id with its gift amount from the cart response and makes the pair
 * Parcelable for passing between Android components.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppliedSubOrderPromotionsItem(

    @SerializedName("giftAmount")
    val giftAmount: Int? = null,

    @SerializedName("id")
    val id: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // presence flag followed by the value
            if (giftAmount == null)
                writeInt(0)
            else {
                writeInt(1)
                // Reached only when giftAmount is non-null, so the smart cast lets writeInt take
                // it; an amount of 20 goes into the parcel as 1 then 20.
                writeInt(giftAmount)
            }
            writeString(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppliedSubOrderPromotionsItem> {
        override fun createFromParcel(parcel: Parcel): AppliedSubOrderPromotionsItem {
            // Reads the flag, the optional int and the id in the same order writeToParcel wrote
            // them.
            return AppliedSubOrderPromotionsItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppliedSubOrderPromotionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
