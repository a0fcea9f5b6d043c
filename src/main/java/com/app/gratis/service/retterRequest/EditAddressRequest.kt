/*
 * Describes an address edit for Gson to send as JSON, with thirteen string fields that all default
 * to null, and lets it cross Android component boundaries as a Parcelable. writeToParcel writes
 * every field as a string and EditAddressRequestCreator reads them back in the same order, so the
 * two lists must change together.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Its field set differs from AgreementsAddressItem: it adds optionalPhoneNumber and has no
 * createdAt or default flag.
 */
data class EditAddressRequest(
    @SerializedName("addressId")
    val addressId: String? = null,

    @SerializedName("addressName")
    val addressName: String? = null,

    @SerializedName("addressType")
    val addressType: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("district")
    val district: String? = null,

    @SerializedName("neighborhood")
    val neighborhood: String? = null,

    @SerializedName("addressText")
    val addressText: String? = null,

    @SerializedName("postalCode")
    val postalCode: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("optionalPhoneNumber")
    val optionalPhoneNumber: String? = null

) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings need no presence flag, because writeString records null itself and readString
     * returns it as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressId)
        dest.writeString(addressName)
        dest.writeString(addressType)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(country)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(neighborhood)
        dest.writeString(addressText)
        dest.writeString(postalCode)
        dest.writeString(phoneNumber)
        dest.writeString(optionalPhoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditAddressRequest> = EditAddressRequestCreator()
    }

    class EditAddressRequestCreator : Parcelable.Creator<EditAddressRequest> {
        /**
         * Reads are positional, not by name: swapping two lines here would put, for example, the
         * city into district without raising any error.
         */
        override fun createFromParcel(source: Parcel): EditAddressRequest {
            return EditAddressRequest(
                addressId = source.readString(),
                addressName = source.readString(),
                addressType = source.readString(),
                firstName = source.readString(),
                lastName = source.readString(),
                country = source.readString(),
                city = source.readString(),
                district = source.readString(),
                neighborhood = source.readString(),
                addressText = source.readString(),
                postalCode = source.readString(),
                phoneNumber = source.readString(),
                optionalPhoneNumber = source.readString()
            )
        }

        /**
         * Returns a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<EditAddressRequest?> {
            return arrayOfNulls(size)
        }
    }

}
