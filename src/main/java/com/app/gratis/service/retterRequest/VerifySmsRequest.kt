/*
 * Carries secretOtp and otp for an SMS verification request. Its fields are private, but Gson
 * still reads them by reflection when serializing. The parcel layout is secretOtp then otp, and
 * the creator must read them in that order because both are plain strings and a mismatch would not
 * fail.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifySmsRequest(
    @SerializedName("secretOtp")
    private val secretOtp: String? = null,
    @SerializedName("otp")
    private val otp: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(secretOtp)
        writeString(otp)
    }

    class VerifySmsRequestCreator : Parcelable.Creator<VerifySmsRequest> {
        override fun createFromParcel(src: Parcel) = VerifySmsRequest(
            src.readString(),
            src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VerifySmsRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifySmsRequest> = VerifySmsRequestCreator()
    }
}
