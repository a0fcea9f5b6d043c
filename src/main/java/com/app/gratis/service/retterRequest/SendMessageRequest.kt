/*
 * Holds order id, subject, text and title for a message request and parcels them as four strings
 * in declaration order.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(subject)
        parcel.writeString(text)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SendMessageRequest> {
        override fun createFromParcel(parcel: Parcel): SendMessageRequest {
            // All four reads return String?, so the compiler cannot catch a mismatch, and the
            // positional order must match writeToParcel exactly. Null strings round-trip as null.
            return SendMessageRequest(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),)
        }

        override fun newArray(size: Int): Array<SendMessageRequest?> {
            return arrayOfNulls(size)
        }

    }
}
