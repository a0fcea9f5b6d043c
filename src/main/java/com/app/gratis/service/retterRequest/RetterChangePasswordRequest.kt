/*
 * Bundles the old password and the new password, typed twice, as nullable strings. Gson serializes
 * them under their property names, and they can travel through an Android Parcel.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String? = null,
    @SerializedName("newPassword")
    val newPassword: String? = null,
    @SerializedName("newConfirmPassword")
    val newConfirmPassword: String? = null
) : Parcelable {

    /**
     * The field order here must match the three positional readString calls in createFromParcel,
     * because the Parcel stores no field names. A null string comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(oldPassword)
        out.writeString(newPassword)
        out.writeString(newConfirmPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetterChangePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): RetterChangePasswordRequest {
            return RetterChangePasswordRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RetterChangePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
