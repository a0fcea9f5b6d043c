package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.HelloBarResponse

data class CustomHeaderEntity(val id: Long = 0, val title: String? = null, val image: String? = null) : Parcelable {
    /**
     * Only the first item of the response is used. A null response or an empty item list gives
     * null title and image, and id is always 0.
     */
    constructor(response: HelloBarResponse?) : this(
        0,
        response?.items?.firstOrNull()?.title,
        response?.items?.firstOrNull()?.image
    )

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel: id, title, image.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(title)
        writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomHeaderEntity> = object : Parcelable.Creator<CustomHeaderEntity> {
            override fun createFromParcel(parcel: Parcel): CustomHeaderEntity = with(parcel) {
                CustomHeaderEntity(readLong(), readString(), readString())
            }

            override fun newArray(size: Int): Array<CustomHeaderEntity?> = arrayOfNulls(size)
        }
    }
}
