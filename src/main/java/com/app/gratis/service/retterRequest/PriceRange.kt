/*
 * Holds an optional minimum and maximum as Gson-named ints and makes them Parcelable. Each int is
 * stored behind its own presence flag, since a bare int cannot carry null.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceRange(
    @SerializedName("min")
    val min: Int? = null,

    @SerializedName("max")
    val max: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel:Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * For min = 10 and max = null the parcel gets 1, 10, 0. The reader sees flag 1 and takes 10,
     * then sees flag 0 and leaves max null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceRange> {
        override fun createFromParcel(parcel: Parcel): PriceRange {
            return PriceRange(parcel)
        }

        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
