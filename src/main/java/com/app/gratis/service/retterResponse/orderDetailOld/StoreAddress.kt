/*
 * Describes a store location read from JSON by Gson, including whether it accepts returns and
 * whether it is active, and moves it through an Android Parcel. writeToParcel and the Parcel
 * constructor share one sequence of twelve fields. It runs five strings, then the two Boolean
 * flags, each with a presence marker, then five more strings. The coordinates are among those last
 * strings and stay as text.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreAddress(
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("returnAccepted")
    val returnAccepted: Boolean? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("addressText")
    val addressText: String? = null,
    @SerializedName("neighborhood")
    val neighborhood: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("long")
    val jsonMemberLong: String? = null
) : Parcelable {
    // Nullable booleans are preceded by an int marker: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(district)
        parcel.writeString(name)
        // For example, returnAccepted = true and active = null write 1, 1, then 0. The reader
        // therefore takes three ints here instead of four.
        if (returnAccepted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (returnAccepted) 1 else 0)
        }
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        // The remaining strings need no markers, since a Parcel stores null strings directly.
        parcel.writeString(addressText)
        parcel.writeString(neighborhood)
        parcel.writeString(storeId)
        parcel.writeString(lat)
        parcel.writeString(jsonMemberLong)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreAddress> {
            override fun createFromParcel(parcel: Parcel): StoreAddress {
                return StoreAddress(parcel)
            }

            override fun newArray(size: Int): Array<StoreAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
