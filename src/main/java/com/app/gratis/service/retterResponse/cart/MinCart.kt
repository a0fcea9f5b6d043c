/*
 * Holds a Gson-mapped minimum-cart entry with a price string, an integer price and a label, and
 * makes it Parcelable. Fields are written and read in the order `priceStr`, `price`, `label`.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinCart(
    @SerializedName("priceStr") val priceStr: String? = null,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("label") val label: String? = null
) : Parcelable {
    /**
     * The reads must follow the write order in `writeToParcel`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceStr)
        // `writeInt` cannot carry null, so a 0/1 flag comes before the value. The constructor
        // reads that flag to restore null.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MinCart> {
        override fun createFromParcel(parcel: Parcel): MinCart = MinCart(parcel)
        override fun newArray(size: Int): Array<MinCart?> = arrayOfNulls(size)
    }
}
