/*
 * Wraps a single nullable email address for a forgotten-password request. Gson writes it under the
 * key email, and the Parcelable methods write and read that one string so the request can be
 * passed between Android components.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterForgotPasswordRequest(
    @SerializedName("email")
    val email: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetterForgotPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): RetterForgotPasswordRequest {
            return RetterForgotPasswordRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<RetterForgotPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
