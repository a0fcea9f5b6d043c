/*
 * Stores a wish list as a Room row of the space table keyed by spaceId and parcels its two fields
 * in the order name, spaceId.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A wish list, table `space`; name is stored in the spaceName column.
 */
@Entity(tableName = "space")
class SpaceEntity(
    @ColumnInfo(name = "spaceName") val name: String?,
    @PrimaryKey val spaceId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(spaceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceEntity> = object : Parcelable.Creator<SpaceEntity> {
            override fun createFromParcel(parcel: Parcel): SpaceEntity = with(parcel) {
                // The !! relies on writeToParcel always writing the non-null spaceId second; a
                // parcel laid out any other way would throw here.
                SpaceEntity(readString(), readString()!!)
            }

            override fun newArray(size: Int): Array<SpaceEntity?> = arrayOfNulls(size)
        }
    }
}
