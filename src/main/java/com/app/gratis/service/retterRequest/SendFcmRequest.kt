/*
 * Holds a device type and token as a request body and parcels them as two strings, and
 * createFromParcel reads them in the order writeToParcel writes them, deviceType first.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendFcmRequest(
    @SerializedName("deviceType")
    val deviceType: String? = null,
    @SerializedName("deviceToken")
    val deviceToken: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(deviceToken)
    }

    companion object CREATOR : Parcelable.Creator<SendFcmRequest> {
        override fun createFromParcel(parcel: Parcel): SendFcmRequest {
            // Argument order matters because both reads return String?, so swapping them would
            // silently exchange the two values.
            return SendFcmRequest(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<SendFcmRequest?> {
            return arrayOfNulls(size)
        }

    }
}
