/*
 * Holds a card's active flag and number, filled by Gson from the annotated JSON keys and sent
 * through a Parcel.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GratisCard(
    @field:SerializedName("active")
    val active: Boolean? = null,

    @field:SerializedName("cardNumber")
    val cardNumber: String? = null
) : Parcelable {

    /**
     * The active flag is read as a presence int then a value int, matching writeToParcel, so a
     * missing flag stays null rather than becoming false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes only 0; true writes 1,1 and false writes 1,0.
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        dest.writeString(cardNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GratisCard> = object : Parcelable.Creator<GratisCard> {
            override fun createFromParcel(parcel: Parcel): GratisCard {
                return GratisCard(parcel)
            }

            override fun newArray(size: Int): Array<GratisCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
