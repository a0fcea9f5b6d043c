/*
 * Models a saved shipping address from a JSON response, with thirteen optional fields including a
 * creation timestamp and a default flag, and lets it travel in an Android Parcel. Only some text
 * fields get getters; country, address type, id, address name, timestamp and default flag stay
 * private but still go through the Parcel. writeToParcel and createFromParcel handle the same
 * thirteen values in the same order, and the two non-string fields each carry a leading presence
 * int so that null survives the round trip.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShipmentAddress(
    @SerializedName("country")
    private val country: String? = null,
    @SerializedName("lastName")
    private val lastName: String? = null,
    @SerializedName("city")
    private val city: String? = null,
    @SerializedName("addressType")
    private val addressType: String? = null,
    @SerializedName("addressText")
    private val addressText: String? = null,
    @SerializedName("addressId")
    private val addressId: String? = null,
    @SerializedName("firstName")
    private val firstName: String? = null,
    @SerializedName("createdAt")
    private val createdAt: Long? = null,
    @SerializedName("default")
    private val jsonMemberDefault: Boolean? = null,
    @SerializedName("phoneNumber")
    private val phoneNumber: String? = null,
    @SerializedName("district")
    private val district: String? = null,
    @SerializedName("addressName")
    private val addressName: String? = null,
    @SerializedName("neighborhood")
    private val neighborhood: String? = null
) : Parcelable {

    fun getAddressText(): String? {
        return addressText
    }

    fun getCity(): String? {
        return city
    }

    fun getDistrict(): String? {
        return district
    }

    fun getFirstName(): String? {
        return firstName
    }

    fun getLastName(): String? {
        return lastName
    }

    fun getNeighborhood(): String? {
        return neighborhood
    }

    fun getPhoneNumber(): String? {
        return phoneNumber
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(lastName)
        parcel.writeString(city)
        parcel.writeString(addressType)
        parcel.writeString(addressText)
        parcel.writeString(addressId)
        parcel.writeString(firstName)
        // A null createdAt writes only 0; a value such as 42 writes 1 and then the long, so the
        // reader checks the flag before reading a long.
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt.toLong())
        }
        // When present, the Boolean takes two ints: flag 1, then 1 for true or 0 for false;
        // createFromParcel turns any nonzero second int into true.
        if (jsonMemberDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
            return ShipmentAddress(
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShipmentAddress?> {
            return arrayOfNulls(size)
        }
    }
}
