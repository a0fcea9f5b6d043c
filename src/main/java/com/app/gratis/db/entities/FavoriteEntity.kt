package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One product of a wish list, table `favorite`. The property names differ from the columns:
 * type is the product id, title the sku and image the wish-list (space) id.
 */
@Entity(tableName = "favorite")
class FavoriteEntity(
    @ColumnInfo(name = "productId") val type: String?,
    @PrimaryKey val contentId: String,
    @ColumnInfo(name = "skuId") val title: String?,
    @ColumnInfo(name = "spaceId") val image: String?
) : Parcelable {

    /**
     * Reads follow the write order: type, contentId, title, image. A null contentId becomes the
     * text "null", because toString on a null String? returns "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Keep this order in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(contentId)
        parcel.writeString(title)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteEntity> = object : Parcelable.Creator<FavoriteEntity> {
            override fun createFromParcel(parcel: Parcel): FavoriteEntity {
                return FavoriteEntity(parcel)
            }

            override fun newArray(size: Int): Array<FavoriteEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
