/*
 * Carries the three string fields of a registration response, mapped from JSON keys by Gson's
 * SerializedName, and parcels them as plain strings.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterRegisterResponse(
    @SerializedName("secretOtp")
    val secretOtp: String? = null,
    @SerializedName("instance_id")
    val instanceId: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // writeString accepts null, so no presence flags are needed, but the write order must stay
        // the same as the read order in createFromParcel.
        writeString(secretOtp)
        writeString(instanceId)
        writeString(message)
    }

    class RetterRegisterResponseCreator : Parcelable.Creator<RetterRegisterResponse> {
        override fun createFromParcel(parcel: Parcel): RetterRegisterResponse {
            // Arguments are read by position, so each readString lands in the constructor
            // parameter that was written at the same position.
            return RetterRegisterResponse(
                with(parcel) { readString() },
                with(parcel) { readString() },
                with(parcel) { readString() }
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<RetterRegisterResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RetterRegisterResponse> = RetterRegisterResponseCreator()
    }
}
