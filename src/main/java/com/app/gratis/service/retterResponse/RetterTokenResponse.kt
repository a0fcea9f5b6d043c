/*
 * Holds a token string that Gson fills from the JSON key "token", and lets it pass between Android
 * components as a Parcelable.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterTokenResponse(
    @SerializedName("token") val token: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetterTokenResponse> = RetterTokenResponseCreator()
    }

    class RetterTokenResponseCreator : Parcelable.Creator<RetterTokenResponse> {
        override fun createFromParcel(parcel: Parcel) = RetterTokenResponse(
            token = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RetterTokenResponse>(size)
    }
}
