/*
 * Models a response that carries rmaNumber and a message, which Gson fills from the annotated JSON
 * keys, and sends it between Android components as a Parcelable. Both fields may be null, and
 * writeString and readString carry a null through unchanged.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnReceiveResponse(
    @SerializedName("rmaNumber") val rmaNumber: String? = null,
    @SerializedName("message") val message: String? = null
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
        // The creator reads rmaNumber before message, so the write order here must match it.
        writeString(rmaNumber)
        writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnReceiveResponse> = ReturnReceiveResponseCreator()
    }

    class ReturnReceiveResponseCreator : Parcelable.Creator<ReturnReceiveResponse> {
        override fun createFromParcel(parcel: Parcel): ReturnReceiveResponse {
            return ReturnReceiveResponse(
                rmaNumber = parcel.readString(),
                message = parcel.readString()
            )
        }

        /**
         * Parcel uses this to size a typed array before it fills the array with unparcelled
         * entries.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReturnReceiveResponse>(size)
    }
}
