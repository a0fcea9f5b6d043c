/*
 * Pairs a quantity with an id so Gson can serialize them, and carries the pair through an Android
 * Parcel using the same field order on write and read.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemsItem(
    @SerializedName("qty")
    val qty: Int? = null,

    @SerializedName("id")
    val id: String? = null
) : Parcelable {
    // qty is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * For qty = 3 and id = "a" the parcel gets the ints 1 and 3, then "a". For a null qty only 0
     * comes before the id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsItem> {
        override fun createFromParcel(parcel: Parcel): ItemsItem {
            return ItemsItem(parcel)
        }

        override fun newArray(size: Int): Array<ItemsItem?> {
            return arrayOfNulls(size)
        }
    }
}
