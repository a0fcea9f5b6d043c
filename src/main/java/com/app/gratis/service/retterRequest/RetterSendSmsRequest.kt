/*
 * Carries one nullable one-time-password string that Gson serializes under the key secretOtp. It
 * is Parcelable: writeToParcel writes that string and CREATOR.createFromParcel reads it back, so
 * it can move between Android components.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterSendSmsRequest(
    @SerializedName("secretOtp")
    val secretOtp: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(secretOtp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetterSendSmsRequest> {
        override fun createFromParcel(parcel: Parcel): RetterSendSmsRequest {
            return RetterSendSmsRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<RetterSendSmsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
