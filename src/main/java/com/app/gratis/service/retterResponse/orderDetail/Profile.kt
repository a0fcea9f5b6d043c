/*
 * Holds a customer's name, contact details, user identifier, registration channel and an optional
 * GratisCard decoded from JSON by Gson, and converts them to and from an Android Parcel. The card
 * is written inside the same parcel through its own writeToParcel and CREATOR, between phoneNumber
 * and userId. Both directions must keep that position.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Profile(

        @field:SerializedName("firstName")
        val firstName: String? = null,

        @field:SerializedName("lastName")
        val lastName: String? = null,

        @field:SerializedName("phoneNumber")
        private val phoneNumber: String? = null,

        @field:SerializedName("gratisCard")
        private val gratisCard: GratisCard? = null,

        @field:SerializedName("userId")
        private val userId: String? = null,

        @field:SerializedName("email")
        private val email: String? = null,

        @field:SerializedName("registrationChannel")
        private val registrationChannel: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else GratisCard.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        if (gratisCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gratisCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(registrationChannel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
