/*
 * Carries a search result's shown name and product key, which Gson fills through the backing
 * fields. It is parcelled as two strings in a fixed order.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A search result's product attributes: its shown name and its product key (the detail page's
 * key). Order must match between the Parcel constructor and writeToParcel.
 */
data class Attributes(
    @field:SerializedName("displayName")
    val displayName: String? = null,

    @field:SerializedName("productKey")
    val productKey: String? = null
) : Parcelable {

    /**
     * Reads displayName, then productKey, the order writeToParcel writes them; readString gives
     * back null where null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(productKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * JvmField makes CREATOR a static field of Attributes, where Parcel looks it up; each read
     * delegates to the Parcel constructor.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attributes> {
            override fun createFromParcel(parcel: Parcel): Attributes {
                return Attributes(parcel)
            }

            override fun newArray(size: Int): Array<Attributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
