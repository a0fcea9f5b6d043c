/*
 * Holds sign-up form data: six strings for identity and contact, a birthday string and six
 * nullable Boolean consent flags, each mapped by Gson to its property name. writeToParcel and
 * CREATOR.createFromParcel must agree on one fixed sequence: the six strings, then the three
 * contact flags, then birthDay, then the three iys flags. Each flag uses a two-int encoding so
 * that null stays distinct from false.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterRegisterRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("receiveEmail")
    val receiveEmail: Boolean? = null,
    @SerializedName("receiveSms")
    val receiveSms: Boolean? = null,
    @SerializedName("receiveCall")
    val receiveCall: Boolean? = null,
    @SerializedName("birthDay")
    val birthDay: String? = null,
    @SerializedName("iysAgreeDataTransfer")
    val iysAgreeDataTransfer: Boolean? = null,
    @SerializedName("iysAgreeMembership")
    val iysAgreeMembership: Boolean? = null,

    @SerializedName("iysAgreeClarification")
    val iysAgreeClarification: Boolean? = null
) : Parcelable {

    /**
     * Writes fields in the same order as the constructor parameters, which createFromParcel relies
     * on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(surname)
        out.writeString(email)
        out.writeString(password)
        out.writeString(phoneNumber)
        out.writeString(gender)

        // A present flag writes the marker 1 and then 1 or 0 for its value, while null writes only
        // the marker 0. So true becomes 1,1, false becomes 1,0, and null becomes a single 0.
        receiveEmail?.let {
            out.writeInt(1)
            out.writeInt(if (receiveEmail) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        receiveSms?.let {
            out.writeInt(1)
            out.writeInt(if (receiveSms) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        receiveCall?.let {
            out.writeInt(1)
            out.writeInt(if (receiveCall) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        // birthDay sits between the contact flags and the iys flags, matching the constructor
        // position that createFromParcel fills.
        out.writeString(birthDay)

        iysAgreeDataTransfer?.let {
            out.writeInt(1)
            out.writeInt(if (iysAgreeDataTransfer) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        iysAgreeMembership?.let {
            out.writeInt(1)
            out.writeInt(if (iysAgreeMembership) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        iysAgreeClarification?.let {
            out.writeInt(1)
            out.writeInt(if (iysAgreeClarification) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetterRegisterRequest> {
        /**
         * Kotlin evaluates arguments left to right, so each conditional reads its marker first and
         * reads the value int only when the marker is nonzero. A null flag therefore consumes
         * exactly one int, and the following reads stay aligned.
         */
        override fun createFromParcel(parcel: Parcel): RetterRegisterRequest {
            // Nullable booleans are stored as a presence flag followed by the value
            return RetterRegisterRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RetterRegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
