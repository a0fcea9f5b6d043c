/*
 * Holds a product review request and parcels it field by field in declaration order, mixing
 * strings with a nullable Boolean and a nullable Int that each carry a presence flag.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendReviewRequest(
    @SerializedName("nameHide")
    val nameHide: Boolean? = null,
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("star")
    val star: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("email")
    val email: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a flag and value for nameHide, then productCode, a flag and value for star,
     * then name, comment and email. For example, nameHide = true and star = null write 1, 1,
     * productCode, 0, then the three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if(nameHide == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (nameHide) 1 else 0)
            }
            writeString(productCode)
            if(star == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(star)
            }
            writeString(name)
            writeString(comment)
            writeString(email)
        }
    }

    companion object CREATOR : Parcelable.Creator<SendReviewRequest> {
        override fun createFromParcel(parcel: Parcel): SendReviewRequest {
            // Each flagged slot reads its value int only when the flag is nonzero, matching the
            // write side so that the strings that follow stay aligned.
            return SendReviewRequest(
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendReviewRequest?> {
            return arrayOfNulls(size)
        }


    }
}
