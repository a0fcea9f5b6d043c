/*
 * Holds a customer's profile from an order detail, parsed by Gson and passed through an Android
 * Parcel. writeToParcel and ProfileCreator walk the fields in declaration order. Plain strings go
 * through writeString and readString, and gratisCard goes as a 0 or 1 flag followed, when present,
 * by the card's own parcel data.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcelable
import com.app.gratis.service.retterResponse.orderDetail.GratisCard
import com.google.gson.annotations.SerializedName

data class Profile(
    @field:SerializedName("firstName")
    private val firstName: String? = null,

    @field:SerializedName("lastName")
    private val lastName: String? = null,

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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = ProfileCreator()
    }

    class ProfileCreator : Parcelable.Creator<Profile> {
        override fun createFromParcel(`in`: android.os.Parcel) = Profile(
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            if (`in`.readInt() == 0) null else GratisCard.CREATOR.createFromParcel(
                `in`
            ),
            `in`.readString(),
            `in`.readString(),
            `in`.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)

        if (gratisCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gratisCard!!.writeToParcel(dest, flags)
        }

        // These three strings are written after the card data and are read last in ProfileCreator.
        dest.writeString(userId)
        dest.writeString(email)
        dest.writeString(registrationChannel)
    }
}
