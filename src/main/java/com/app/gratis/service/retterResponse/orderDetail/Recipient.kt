/*
 * Holds a recipient's first name, last name and phone number, mapped from JSON keys by Gson, and
 * flattens them into an Android Parcel and back. No getters are declared, so the values leave the
 * class only through the Parcel and the data class's generated equals, hashCode and toString.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Recipient(@SerializedName("firstName")
                     private val firstName: String? = null,
                     @SerializedName("lastName")
                     private val lastName: String? = null,
                     @SerializedName("phoneNumber")
                     private val phoneNumber: String? = null
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<Recipient> {
        override fun createFromParcel(parcel: Parcel): Recipient {
            return Recipient(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Recipient?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * createFromParcel reads the three strings back by position, so this order must match it; a
     * null name is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
