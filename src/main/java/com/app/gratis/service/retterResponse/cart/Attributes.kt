/*
 * Describes the attributes of a cart item from the response, mapped from JSON by Gson and made
 * Parcelable. The parcel holds displayName, orderLimit as flag plus value, categories, taxCode,
 * brand, then maxInstalments as flag plus value. createFromParcel reads the same sequence, so a
 * change to one side must be mirrored in the other.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("orderLimit")
    val orderLimit: Int? = null,

    @SerializedName("categories")
    val categories: List<String>? = null,

    @SerializedName("taxCode")
    val taxCode: String? = null,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("maxInstalments")
    val maxInstalments: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(displayName)
            // Both nullable ints use a 0/1 flag so null stays distinct from a real 0; an
            // orderLimit of 0 is written as 1 then 0.
            if(orderLimit == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(orderLimit)
            }
            // writeStringList records a null list differently from an empty one, and
            // createStringArrayList turns that record back into null.
            writeStringList(categories)
            writeString(taxCode)
            writeString(brand)
            if(maxInstalments == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(maxInstalments)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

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
