/*
 * Maps the first hello-bar entry of a response to a Room row of the customHeader table and parcels
 * it in the fixed order id, title, image, which createFromParcel reads back unchanged.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.app.gratis.service.retterResponse.HelloBarResponse

@Entity(tableName = "customHeader")
data class CustomHeaderEntity(@PrimaryKey val id: Long = 0, val title: String? = null, val image: String? = null) : Parcelable {
    /**
     * A null response or an empty helloBar list gives a null title and image; id is always 0, so
     * every header built here shares one primary key.
     */
    constructor(response: HelloBarResponse?) : this(
        0,
        response?.helloBar?.firstOrNull()?.helloBarTitle,
        response?.helloBar?.firstOrNull()?.helloBarImage
    )

    override fun describeContents() = 0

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
