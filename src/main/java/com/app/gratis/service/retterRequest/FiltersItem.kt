/*
 * Holds a filter id and its list of values. Gson maps them to the JSON keys, and the class travels
 * between Android components as a Parcelable; the Parcel constructor reads the fields in the same
 * order writeToParcel writes them.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FiltersItem(
    @SerializedName("filterId")
    val filterId: String? = null,

    @SerializedName("filterValues")
    val filterValues: List<String?>? = null
) : Parcelable {
    /**
     * A null filterValues is written by writeStringList as a null list, and createStringArrayList
     * reads it back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterId)
        parcel.writeStringList(filterValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiltersItem> {
        override fun createFromParcel(parcel: Parcel): FiltersItem {
            return FiltersItem(parcel)
        }

        override fun newArray(size: Int): Array<FiltersItem?> {
            return arrayOfNulls(size)
        }
    }
}
