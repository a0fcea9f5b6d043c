/*
 * Carries product attributes parsed by Gson and passes them through a Parcel, where the nullable
 * numbers need extra handling because Parcel has no nullable int. Each Int? is written as a
 * presence flag followed by its value, and createFromParcel reads the six fields back in the same
 * sequence.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("displayName") private val displayName: String? = null,
    @SerializedName("orderLimit") private val orderLimit: Int? = null,
    @SerializedName("categories") private val categories: List<String>? = null,
    @SerializedName("taxCode") private val taxCode: String? = null,
    @SerializedName("brand") private val brand: String? = null,
    @SerializedName("maxInstalments") private val maxInstalments: Int? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(displayName)
        // A null writes only 0, while a value of 5 writes 1 then 5, so the reader takes one or two
        // ints depending on the flag.
        if (orderLimit == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(orderLimit)
        }
        // A null list is written as a marker that createStringArrayList turns back into null.
        out.writeStringList(categories)
        out.writeString(taxCode)
        out.writeString(brand)
        if (maxInstalments == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(maxInstalments)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }

}
