/*
 * Carries optional profile fields and contact and consent flags under the JSON keys named in
 * @SerializedName, and lets the same object travel inside Android Parcels. writeToParcel writes
 * four strings and then six nullable Booleans in declaration order. CREATOR.createFromParcel reads
 * them back in that exact order, so both must change together whenever a field is added, removed
 * or moved.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetterUpdateProfileRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("birthDay")
    val birthday: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("receiveSms")
    val receiveSms: Boolean? = null,
    @SerializedName("receiveEmail")
    val receiveEmail: Boolean? = null,
    @SerializedName("receiveCall")
    val receiveCall: Boolean? = null,
    @SerializedName("iysAgreeClarification")
    val iysAgreeClarification: Boolean? = null,
    @SerializedName("iysAgreeMembership")
    val iysAgreeMembership: Boolean? = null,
    @SerializedName("iysAgreeDataTransfer")
    val iysAgreeDataTransfer: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Boolean takes a presence int first: null writes just 0, while a value writes 1
     * and then 1 for true or 0 for false. For example, receiveSms = false writes 1, 0 and
     * receiveSms = null writes only 0, so the number of ints depends on which fields are set.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(surname)
            writeString(birthday)
            writeString(gender)
            if (receiveSms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (receiveSms!!) 1 else 0)
            }
            if (receiveEmail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (receiveEmail!!) 1 else 0)
            }
            if (receiveCall == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (receiveCall!!) 1 else 0)
            }
            if (iysAgreeClarification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (iysAgreeClarification!!) 1 else 0)
            }
            if (iysAgreeMembership == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (iysAgreeMembership!!) 1 else 0)
            }
            if (iysAgreeDataTransfer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (iysAgreeDataTransfer!!) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RetterUpdateProfileRequest> {
        override fun createFromParcel(parcel: Parcel): RetterUpdateProfileRequest {
            // Arguments follow constructor order, so their positions must line up with the write
            // order above. In each Boolean slot the first readInt is the presence flag, and the
            // second readInt is consumed only when that flag is nonzero, which keeps a null field
            // from taking the next field's ints.
            return RetterUpdateProfileRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RetterUpdateProfileRequest?> {
            return arrayOfNulls(size)
        }
    }

}
