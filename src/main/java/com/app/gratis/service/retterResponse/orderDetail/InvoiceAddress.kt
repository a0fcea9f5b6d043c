/*
 * Holds an invoice address that Gson fills from the JSON keys in the annotations, and lets it pass
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so the two must change together. The
 * nullable Long and Boolean fields are each preceded by a presence int, while strings rely on
 * Parcel's own null handling.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceAddress(
    @SerializedName("country") val country : String? = null,
    @SerializedName("lastName") val lastName : String? = null,
    @SerializedName("city") val city : String? = null,
    @SerializedName("addressType") val addressType : String? = null,
    @SerializedName("addressText") val addressText : String? = null,
    @SerializedName("addressId") val addressId : String? = null,
    @SerializedName("firstName") val firstName : String? = null,
    @SerializedName("createdAt") val createdAt : Long? = null,
    @SerializedName("default") val jsonMemberDefault : Boolean? = null,
    @SerializedName("phoneNumber") val phoneNumber : String? = null,
    @SerializedName("district") val district : String? = null,
    @SerializedName("addressName") val addressName : String? = null,
    @SerializedName("neighborhood") val neighborhood : String? = null
):Parcelable {
    /**
     * Reads fields by position, so each read must match the write at the same spot in
     * writeToParcel or every later field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A 0 marker means createdAt was null and no long follows; any other marker means the
            // next long is the timestamp.
            if(it == 0) null
            else parcel.readLong()
        },
        parcel.readInt().let {
            // The default flag uses the same framing. After a nonzero marker, any nonzero stored
            // int becomes true.
            if(it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(lastName)
        parcel.writeString(city)
        parcel.writeString(addressType)
        parcel.writeString(addressText)
        parcel.writeString(addressId)
        parcel.writeString(firstName)
        // For example, createdAt = 5 writes 1 then 5, while null writes a single 0, which matches
        // the reader above.
        if(createdAt == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if(jsonMemberDefault == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(jsonMemberDefault) 1 else 0)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(district)
        parcel.writeString(addressName)
        parcel.writeString(neighborhood)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceAddress> {
        override fun createFromParcel(parcel: Parcel): InvoiceAddress {
            return InvoiceAddress(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceAddress?> {
            return arrayOfNulls(size)
        }
    }
}
