/*
 * Wraps a nullable list of nullable AddressesItem entries and parcels it as nested presence flags.
 * It writes one flag for the list, then its size, then one flag per element followed by that
 * element's own fields. CREATOR rebuilds the list by reading back in the same order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetterAddressResponse(
    @SerializedName("addresses") val addresses: List<AddressesItem?>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (addresses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size comes before the elements so the reader can build a MutableList of that
            // length. An empty list writes only flag 1 and size 0.
            writeInt(addresses.size)
            addresses.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetterAddressResponse> = object : Parcelable.Creator<RetterAddressResponse> {
            override fun createFromParcel(source: Parcel): RetterAddressResponse =
                RetterAddressResponse(
                    addresses = if (source.readInt() == 0) null else MutableList(source.readInt()) {
                        // Each slot reads its own flag, so null entries keep their positions in
                        // the rebuilt list.
                        if (source.readInt() == 0) null else AddressesItem.CREATOR.createFromParcel(source)
                    })

            override fun newArray(size: Int): Array<RetterAddressResponse?> = arrayOfNulls(size)
        }
    }
}
