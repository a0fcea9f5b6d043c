/*
 * Holds an image's fileName and id from JSON and copies both strings through a Parcel, reading
 * them back in the order they were written, fileName first.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagesItem(

    @field:SerializedName("fileName")
    private val fileName: String? = null,

    @field:SerializedName("id")
    val id: String? = null
) : Parcelable {
    /**
     * Both values are nullable strings, so a null from readString maps straight onto each field
     * without a presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagesItem> {
        override fun createFromParcel(parcel: Parcel): ImagesItem {
            return ImagesItem(parcel)
        }

        override fun newArray(size: Int): Array<ImagesItem?> {
            return arrayOfNulls(size)
        }
    }
}
