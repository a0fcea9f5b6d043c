/*
 * Holds one catalog entry that Gson reads from the JSON keys title, createdOn, url and order, and
 * copies it through a Parcel. Only url is public, but Gson still fills the private fields and the
 * Parcel still carries them.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GratisCatalogItem(

    @field:SerializedName("title")
    private val title: String? = null,

    @field:SerializedName("createdOn")
    private val createdOn: String? = null,

    @field:SerializedName("url")
    val url: String? = null,

    @field:SerializedName("order")
    private val order: Int? = null
) : Parcelable {
    /**
     * Reads three strings in the order title, createdOn, url, then the order flag, matching
     * writeToParcel; swapping any two strings would put one field's value into another with no
     * error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(createdOn)
        parcel.writeString(url)
        // A presence flag precedes the optional order value
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GratisCatalogItem> {
        override fun createFromParcel(parcel: Parcel): GratisCatalogItem {
            return GratisCatalogItem(parcel)
        }

        override fun newArray(size: Int): Array<GratisCatalogItem?> {
            return arrayOfNulls(size)
        }
    }
}
