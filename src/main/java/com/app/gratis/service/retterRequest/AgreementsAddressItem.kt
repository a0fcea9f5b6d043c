/*
 * Holds one address as a Gson-mapped model that can also travel through an Android Parcel. It is
 * built field by field, copied from an AddressesItem, or rebuilt by the nested creator, whose
 * reads must follow writeToParcel's order exactly. Nullable primitives get a leading presence flag
 * so that null survives the round trip.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.AddressesItem
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a missing JSON key leaves just that field null.
 */
data class AgreementsAddressItem(

    @SerializedName("country") val country: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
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
    @SerializedName("neighborhood") val neighborhood: String? = null
) : Parcelable {

    /**
     * Copies each same-named field from AddressesItem; a null argument gives an item with every
     * field null.
     */
    constructor(addressesItem: AddressesItem?) : this(
        country = addressesItem?.country,
        lastName = addressesItem?.lastName,
        city = addressesItem?.city,
        addressType = addressesItem?.addressType,
        postalCode = addressesItem?.postalCode,
        addressText = addressesItem?.addressText,
        addressId = addressesItem?.addressId,
        firstName = addressesItem?.firstName,
        createdAt = addressesItem?.createdAt,
        jsonMemberDefault = addressesItem?.jsonMemberDefault,
        phoneNumber = addressesItem?.phoneNumber,
        district = addressesItem?.district,
        addressName = addressesItem?.addressName,
        neighborhood = addressesItem?.neighborhood,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or moving a field here without the same change in createFromParcel shifts every later
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        dest.writeString(lastName)
        dest.writeString(city)
        dest.writeString(addressType)
        dest.writeString(postalCode)
        dest.writeString(addressText)
        dest.writeString(addressId)
        dest.writeString(firstName)
        // A Long has no null form in a Parcel, so a null createdAt writes only 0, while createdAt
        // of 5 writes 1 then 5L.
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdAt)
        }
        // The Boolean is stored as ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (jsonMemberDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (jsonMemberDefault) 1 else 0)
        }
        dest.writeString(phoneNumber)
        dest.writeString(district)
        dest.writeString(addressName)
        dest.writeString(neighborhood)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementsAddressItem> = AgreementsAddressItemCreator()
    }

    class AgreementsAddressItemCreator : Parcelable.Creator<AgreementsAddressItem> {
        override fun createFromParcel(source: Parcel): AgreementsAddressItem {
            // Each flag is read before the value it guards, and any nonzero stored int comes back
            // as true.
            return AgreementsAddressItem(
                country = source.readString(),
                lastName = source.readString(),
                city = source.readString(),
                addressType = source.readString(),
                postalCode = source.readString(),
                addressText = source.readString(),
                addressId = source.readString(),
                firstName = source.readString(),
                createdAt = if (source.readInt() == 0) null else source.readLong(),
                jsonMemberDefault = if (source.readInt() == 0) null else source.readInt() != 0,
                phoneNumber = source.readString(),
                district = source.readString(),
                addressName = source.readString(),
                neighborhood = source.readString()
            )
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<AgreementsAddressItem?> {
            return arrayOfNulls(size)
        }
    }
}
