/*
 * Carries a delivery address read from JSON by Gson and copies it into an Android Parcel and back.
 * writeToParcel and the Parcel constructor handle fifteen nullable fields in one fixed order: nine
 * strings, the createdAt timestamp, the default flag, then four more strings. Strings are written
 * directly because a Parcel accepts null strings. The Long and the Boolean each need a presence
 * marker first.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShipmentAddress(
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("optionalPhoneNumber")
    val optionalPhoneNumber: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("addressType")
    val addressType: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("addressText")
    val addressText: String? = null,
    @SerializedName("addressId")
    val addressId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("default")
    val jsonMemberDefault: Boolean? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("addressName")
    val addressName: String? = null,
    @SerializedName("neighborhood")
    val neighborhood: String? = null,
) : Parcelable {
    // Nullable primitives are preceded by an int marker: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        )

    /**
     * The write order must match the Parcel constructor exactly. Most fields are strings, so
     * swapping two of them would not fail. Their values would simply be exchanged on the reading
     * side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(lastName)
        parcel.writeString(optionalPhoneNumber)
        parcel.writeString(city)
        parcel.writeString(addressType)
        parcel.writeString(postalCode)
        parcel.writeString(addressText)
        parcel.writeString(addressId)
        parcel.writeString(firstName)
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The else branch has already ruled out null, so createdAt is written as a plain long.
            parcel.writeLong(createdAt)
        }
        if (jsonMemberDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is written as 1 or 0. For false the stream holds 1 then 0, and the
            // constructor reads the marker, then turns the 0 back into false. Null leaves a single
            // 0.
            parcel.writeInt(if (jsonMemberDefault) 1 else 0)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(district)
        parcel.writeString(addressName)
        parcel.writeString(neighborhood)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentAddress> {
        override fun createFromParcel(parcel: Parcel): ShipmentAddress {
            return ShipmentAddress(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentAddress?> {
            return arrayOfNulls(size)
        }
    }
}
