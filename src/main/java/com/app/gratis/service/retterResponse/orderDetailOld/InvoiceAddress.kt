/*
 * Holds one address with every field nullable, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order and CREATOR.createFromParcel reads them back in exactly that order, so
 * any field added, removed or reordered must change in both places. Strings are written directly,
 * while nullable Long and Boolean values are written as a presence flag followed by the value.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so an instance can be built with any subset of
 * fields.
 */
data class InvoiceAddress(
    @SerializedName("country") val country: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("optionalPhoneNumber") val optionalPhoneNumber: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("addressType") val addressType: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("addressText") val addressText: String? = null,
    @SerializedName("addressId") val addressId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("default") val jsonMemberDefault: Boolean? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("addressName") val addressName: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceAddress> = object : Parcelable.Creator<InvoiceAddress> {
            // Nullable Long/Boolean values are preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel): InvoiceAddress {
                // The arguments are positional and must follow the write order: nine strings,
                // createdAt, the default flag, four strings, then updatedAt.
                return InvoiceAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            // Returns an array of the requested size with every slot null, for the Parcelable
            // framework to fill.
            override fun newArray(size: Int): Array<InvoiceAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(country)
            writeString(lastName)
            writeString(optionalPhoneNumber)
            writeString(city)
            writeString(addressType)
            writeString(postalCode)
            writeString(addressText)
            writeString(addressId)
            writeString(firstName)
            // A null createdAt writes only the 0 flag, while a value writes 1 followed by the
            // long.
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdAt)
            }
            // The Boolean takes two ints: null is written as 0, false as 1 then 0, and true as 1
            // then 1; the reader turns any nonzero second int into true.
            if (jsonMemberDefault == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (jsonMemberDefault) 1 else 0))
            }
            writeString(phoneNumber)
            writeString(district)
            writeString(addressName)
            writeString(neighborhood)
            // updatedAt is written last, matching the final read in createFromParcel.
            if (updatedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updatedAt)
            }

        }
    }

}
