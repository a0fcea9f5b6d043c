/*
 * Holds an image's fileName and fileUrl from JSON, both private, and carries them through a Parcel
 * as two strings written and read in the same order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagesUrls(

    @field:SerializedName("fileName")
    private val fileName: String? = null,

    @field:SerializedName("fileUrl")
    private val fileUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writing fileUrl before fileName would make the constructor swap the two values, because
     * nothing in the Parcel marks which string is which.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagesUrls> {
        override fun createFromParcel(parcel: Parcel): ImagesUrls {
            return ImagesUrls(parcel)
        }

        override fun newArray(size: Int): Array<ImagesUrls?> {
            return arrayOfNulls(size)
        }
    }
}
