/*
 * Holds one address or pickup store, read by Gson from service answers and passed between screens
 * as a Parcelable. Parcelling is hand-written: writeToParcel writes every field in constructor
 * order, and CREATOR reads them back in that order through positional constructor arguments.
 * Nullable strings use writeString and readString, which carry null; nullable Longs, Booleans and
 * the list are framed with presence ints. Adding, removing or reordering a field must change both
 * sides the same way, or every later field is read from the wrong position.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One address of the user's profile (User.getAddresses), or a store offered for pickup (then id,
 * name and workingHours come from the store). Every field is nullable so Gson leaves absent keys
 * null; JSON key "default" maps to jsonMemberDefault. isSelected, isSelectedStore and isDefault
 * are screen state, changed in place.
 */
data class AddressesItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("addressId") val addressId: String? = null,
    @SerializedName("addressKey") val addressKey: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("addressType") val addressType: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("addressText") val addressText: String? = null,
    @SerializedName("addressName") val addressName: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("default") val jsonMemberDefault: Boolean? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("workingHours") val workingHours: List<WorkingHoursItem?>? = null,
    var isSelected: Boolean? = null,
    var isSelectedStore: Boolean? = null,
    var isDefault: Boolean? = null
) : Parcelable {

    /**
     * Returns 0 because nothing written needs special handling, such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads fields back in exactly this order. A nullable Long or Boolean gets a
     * presence flag first: 0 for null, or 1 followed by the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(addressId)
        dest.writeString(addressKey)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(country)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(neighborhood)
        dest.writeString(addressType)
        dest.writeString(postalCode)
        dest.writeString(addressText)
        dest.writeString(addressName)
        // Example: createdAt 42 writes 1 then 42, while null writes only 0, so the reader must
        // check the flag before reading a long.
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdAt)
        }
        // This uses the same flag-then-value framing as createdAt, through writeBoolean.
        writeBoolean(dest, jsonMemberDefault)
        dest.writeString(phoneNumber)
        // The list is a flag, its size, then a flag before each item.
        if (workingHours == null) {
            dest.writeInt(0)
        } else {
            // Example: the list [a, null] writes 1, 2, then 1 followed by a's fields, then 0.
            dest.writeInt(1)
            dest.writeInt(workingHours.size)
            for (item in workingHours) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The item writes its own fields; the reader hands the parcel to
                    // WorkingHoursItem.CREATOR at the same point.
                    item.writeToParcel(dest, flags)
                }
            }
        }
        // The three screen-state flags are parcelled too, so a selection survives being passed in
        // arguments.
        writeBoolean(dest, isSelected)
        writeBoolean(dest, isSelectedStore)
        writeBoolean(dest, isDefault)
    }

    /**
     * Example: true writes 1, 1; false writes 1, 0; null writes 0 alone.
     */
    private fun writeBoolean(dest: Parcel, value: Boolean?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (value) 1 else 0)
        }
    }

    companion object {
        /**
         * Reads a presence int and, only when it is not 0, the value int; a value of 0 gives false
         * and any other value gives true.
         */
        private fun readBoolean(parcel: Parcel): Boolean? =
            if (parcel.readInt() == 0) null else parcel.readInt() != 0

        /**
         * JvmField exposes CREATOR as a static field of AddressesItem, which is where Parcel looks
         * it up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressesItem> {
            override fun createFromParcel(parcel: Parcel): AddressesItem {
                // Arguments are evaluated left to right, in the order writeToParcel wrote them.
                return AddressesItem(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    readBoolean(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The list is pre-sized to the count written by writeToParcel, and each
                        // element then reads its own presence int, where 0 gives null.
                        val size = parcel.readInt()
                        val list = ArrayList<WorkingHoursItem?>(size)
                        repeat(size) {
                            list.add(if (parcel.readInt() == 0) null else WorkingHoursItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    readBoolean(parcel),
                    readBoolean(parcel),
                    readBoolean(parcel)
                )
            }

            // Gives an array of the requested size filled with nulls, for Parcel's array reading.
            override fun newArray(size: Int): Array<AddressesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
