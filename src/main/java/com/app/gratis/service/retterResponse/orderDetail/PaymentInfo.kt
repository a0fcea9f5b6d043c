/*
 * Holds an order's payment details that Gson fills from the annotated JSON keys, and makes them
 * Parcelable so they can be passed between Android components. writeToParcel and the Parcel
 * constructor walk the fields in one shared order. bankCode and threeDSecure are primitives that
 * may be null, so each is written as a presence int followed by its value, and the reader checks
 * that int before reading further. Every other field is a string and goes through Parcel's string
 * calls, which carry null themselves.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("bankCode") val bankCode : Int? = null,
    @SerializedName("cardAssociation") val cardAssociation : String? = null,
    @SerializedName("authCode") val authCode : String? = null,
    @SerializedName("threeDSecure") val threeDSecure : Boolean? = null,
    @SerializedName("paymentAmount") val paymentAmount : String? = null,
    @SerializedName("payPoints") val payPoints : String? = null,
    @SerializedName("paymentType") val paymentType : String? = null,
    @SerializedName("reference") val reference : String? = null,
    @SerializedName("cardFamily") val cardFamily : String? = null,
    @SerializedName("paymentId") val paymentId : String? = null,
    @SerializedName("installmentCount") val installmentCount : String? = null,
    @SerializedName("paymentMethod") val paymentMethod : String? = null,
    @SerializedName("currency") val currency : String? = null,
    @SerializedName("paymentDate") val paymentDate : String? = null,
    @SerializedName("cardNumber") val cardNumber : String? = null
):Parcelable {
    /**
     * Reads in write order: bankCode's marker and value, then two strings, then threeDSecure's
     * marker and value, then the eleven remaining strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A 0 marker means bankCode was null and its value was never written; otherwise the
            // next int is the code.
            if(it == 0) null
            else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Any nonzero stored int turns into true, matching the 1 or 0 written below.
            if(it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, bankCode = 12 writes 1 then 12, while null writes a single 0.
        if(bankCode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(bankCode)
        }
        parcel.writeString(cardAssociation)
        parcel.writeString(authCode)
        if(threeDSecure == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean goes out as 1 or 0 after the presence marker.
            parcel.writeInt(if(threeDSecure) 1 else 0)
        }
        parcel.writeString(paymentAmount)
        parcel.writeString(payPoints)
        parcel.writeString(paymentType)
        parcel.writeString(reference)
        parcel.writeString(cardFamily)
        parcel.writeString(paymentId)
        parcel.writeString(installmentCount)
        parcel.writeString(paymentMethod)
        parcel.writeString(currency)
        parcel.writeString(paymentDate)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when rebuilding PaymentInfo from a Parcel
     * or sizing an array of them.
     */
    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
