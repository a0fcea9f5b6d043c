/*
 * Models a response with a return code and a message, which Gson fills from the annotated JSON
 * keys, and passes it between Android components as a Parcelable. writeToParcel and
 * ReturnOrderResponseCreator must handle the two strings in the same order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnOrderResponse(
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("message") val message: String? = null
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
        // createFromParcel reads returnCode first, so swapping these two writes would silently
        // swap the values on the other side.
        writeString(returnCode)
        writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnOrderResponse> = ReturnOrderResponseCreator()
    }

    class ReturnOrderResponseCreator : Parcelable.Creator<ReturnOrderResponse> {
        override fun createFromParcel(parcel: Parcel): ReturnOrderResponse {
            return ReturnOrderResponse(
                returnCode = parcel.readString(),
                message = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ReturnOrderResponse>(size)
    }
}
