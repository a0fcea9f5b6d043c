/*
 * Holds a recipient's first name, last name and phone number parsed by Gson, and lets them be
 * passed through an Android Parcel as three nullable strings.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Recipient (

	@SerializedName("firstName") val firstName: String? = null,
	@SerializedName("lastName") val lastName: String? = null,
	@SerializedName("phoneNumber") private val phoneNumber: String? = null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written in constructor order and createFromParcel reads them back by position.
     * Reordering either side would swap the name and phone values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(firstName)
        dest!!.writeString(lastName)
        dest!!.writeString(phoneNumber)
    }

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
}
