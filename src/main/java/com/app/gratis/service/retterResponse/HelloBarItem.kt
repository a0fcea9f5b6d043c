/*
 * Holds one hello-bar entry with helloBarTitle, helloBarImage, createdOn and order from JSON, and
 * round-trips it through a Parcel. HelloBarResponse writes and rebuilds each of these entries
 * inside its list.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelloBarItem(

    @field:SerializedName("helloBarTitle")
    val helloBarTitle: String? = null,

    @field:SerializedName("helloBarImage")
    val helloBarImage: String? = null,

    @field:SerializedName("createdOn")
    private val createdOn: String? = null,

    @field:SerializedName("order")
    private val order: Int? = null
) : Parcelable {
    /**
     * Field order here must match writeToParcel: helloBarTitle, helloBarImage, createdOn, then the
     * order flag and value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(helloBarTitle)
        parcel.writeString(helloBarImage)
        parcel.writeString(createdOn)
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

    companion object CREATOR : Parcelable.Creator<HelloBarItem> {
        override fun createFromParcel(parcel: Parcel): HelloBarItem {
            return HelloBarItem(parcel)
        }

        override fun newArray(size: Int): Array<HelloBarItem?> {
            return arrayOfNulls(size)
        }
    }
}
