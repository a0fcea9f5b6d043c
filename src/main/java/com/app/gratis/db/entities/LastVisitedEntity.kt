/*
 * Describes a recently viewed product row, both for Room and for passing between screens as a
 * Parcelable. The getters give the same data under the names list and cart code reads. id and key
 * both return skuId, contentId falls back to skuId, and price returns salePrice. date defaults to
 * the moment of construction, so a row built for a revisit gets a newer time.
 */
package com.app.gratis.db.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A recently viewed product, table `lastVisited`, one row per skuId. favorite is stored in the
 * isFavorite column; date is the time of the visit in millis and orders the list, newest first.
 */
@Parcelize
@Entity(tableName = "lastVisited")
data class LastVisitedEntity(
    @PrimaryKey
    val skuId: String,
    val productId: String? = null,
    val imageUrl: String? = null,
    @ColumnInfo(name = "isFavorite")
    var favorite: Boolean? = null,
    val displayName: String? = null,
    val salePrice: Double? = null,
    val listPrice: Double? = null,
    val gratisPrice: Double? = null,
    val date: Long = System.currentTimeMillis(),
    val grRating: Double? = null,
    val inStock: Boolean? = null,
    val stickerUrl: String? = null,
    val reviewAverage: Double? = null,
    val reviewCount: Int? = null
) : Parcelable {

    /** The product shown; the sku id doubles as the product id when opening or adding it. */
    val id: String get() = skuId

    /** Identity of the row in lists. */
    val key: String get() = skuId

    /** The id a wish-list entry is stored under: the product id, or the sku when it is missing. */
    val contentId: String get() = productId ?: skuId

    /**
     * This is another name for date, the visit time in millis.
     */
    val lastVisitedDate: Long get() = date

    val productName: String? get() = displayName

    /** The price the product sells at. */
    val price: Double? get() = salePrice

    /**
     * A null favourite column reads as false.
     */
    fun isFavorite(): Boolean = favorite == true
}
