/*
 * Holds a password-reset response made of a message and a token, read from JSON through Gson's
 * SerializedName and passed between Android components as a Parcelable of two strings.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterResetPasswordResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("token")
    val token: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // The message is written before the token, and createFromParcel reads them back in that
        // order into the first and second constructor parameters.
        writeString(message)
        writeString(token)
    }

    class RetterResetPasswordResponseCreator : Parcelable.Creator<RetterResetPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): RetterResetPasswordResponse {
            return RetterResetPasswordResponse(
                with(parcel) { readString() },
                with(parcel) { readString() }
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<RetterResetPasswordResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RetterResetPasswordResponse> = RetterResetPasswordResponseCreator()
    }
}
