/*
 * Holds one image reference, a file name and an id, filled by Gson from the annotated JSON keys
 * and sent through a Parcel as two strings.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesItem(
    @field:SerializedName("fileName")
    val fileName: String? = null,

    @field:SerializedName("id")
    val id: String? = null
) : Parcelable {

    /**
     * Reads fileName then id, the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesItem> = object : Parcelable.Creator<ImagesItem> {
            override fun createFromParcel(parcel: Parcel): ImagesItem {
                return ImagesItem(parcel)
            }

            override fun newArray(size: Int): Array<ImagesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
