/*
 * Wraps a single one-time code, named otp in JSON, for a card SMS verification request, and
 * parcels it as one string written and read back in the same position.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyCardSmsRequest(
    @SerializedName("otp")
    private val otp: String? = null
) : Parcelable {
    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(otp)
    }

    class VerifyCardSmsRequestCreator : Parcelable.Creator<VerifyCardSmsRequest> {
        override fun createFromParcel(src: Parcel) = VerifyCardSmsRequest(
            src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VerifyCardSmsRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyCardSmsRequest> = VerifyCardSmsRequestCreator()
    }
}
