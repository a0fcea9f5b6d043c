/*
 * Holds a store's address and status fields as parsed from JSON by Gson, and lets them travel
 * between Android components as a Parcelable. writeToParcel writes the twelve fields in
 * declaration order. CREATOR.createFromParcel reads them back by position in that same order, so
 * the two methods must always be changed together.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a JSON object missing any key still parses. The
 * JSON key long maps onto jsonMemberLong.
 */
data class StoreAddress (

    @SerializedName("phoneNumber"      ) private val phoneNumber      : String?  = null,
    @SerializedName("city"             ) val city                     : String?  = null,
    @SerializedName("street"           ) private val street           : String?  = null,
    @SerializedName("district"         ) val district                 : String?  = null,
    @SerializedName("name"             ) private val name             : String?  = null,
    @SerializedName("returnAccepted"   ) private val returnAccepted   : Boolean? = null,
    @SerializedName("active"           ) private val active           : Boolean? = null,
    @SerializedName("addressText"      ) val addressText              : String?  = null,
    @SerializedName("neighborhood"     ) val neighborhood             : String?  = null,
    @SerializedName("storeId"          ) private val storeId          : String?  = null,
    @SerializedName("lat"              ) private val lat              : String?  = null,
    @SerializedName("long"             ) private val jsonMemberLong   : String?  = null

) :Parcelable{
    companion object CREATOR : Parcelable.Creator<StoreAddress> {
        override fun createFromParcel(parcel: Parcel): StoreAddress {
            // Arguments are evaluated left to right, so each read consumes the parcel in the
            // constructor's parameter order. A boolean reads its presence flag first, and reads a
            // second int only when that flag is nonzero: 1 then 0 gives false, and a lone 0 gives
            // null.
            return StoreAddress(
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
                parcel.readString()
            )
        }

        /**
         * The Parcel machinery calls this to size typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<StoreAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which accepts null, so only the two booleans need explicit
     * flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(district)
        parcel.writeString(name)
        // nullable booleans are written as a presence flag followed by the value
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
        parcel.writeString(addressText)
        parcel.writeString(neighborhood)
        parcel.writeString(storeId)
        parcel.writeString(lat)
        parcel.writeString(jsonMemberLong)
    }
}
