/*
 * Holds the four nullable strings of a password reset request, which Gson names password,
 * confirmPassword, email and token, and makes them Parcelable.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("confirmPassword")
    val confirmPassword: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("token")
    val token: String? = null
) : Parcelable {

    /**
     * Writes the strings in constructor order, and createFromParcel reads them back by position
     * alone, so reordering either side swaps values; for example, email would arrive in the token
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
        out.writeString(confirmPassword)
        out.writeString(email)
        out.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordRequest {
            return ResetPasswordRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
