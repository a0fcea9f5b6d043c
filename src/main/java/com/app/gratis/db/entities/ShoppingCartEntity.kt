/*
 * Keeps one shopping-cart line as a Room row keyed by catRefId and sends it through a Parcel with
 * writeValue and readValue, which tag each value with its type so nullable fields come back as
 * null.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cart line, table `shoppingCart`: label is stored in the productId column and price in amount.
 */
@Entity(tableName = "shoppingCart")
class ShoppingCartEntity(
    @PrimaryKey val catRefId: String = "",
    @ColumnInfo(name = "productId") val label: String? = null,
    val quantity: Int? = null,
    @ColumnInfo(name = "amount") val price: Double? = null
) : Parcelable {

    /**
     * Fields are read in write order; the class loader argument only matters for Parcelable
     * values, so Int's loader still works for the String fields, and catRefId is cast without ?
     * because the non-null property always writes a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as String,
        parcel.readValue(Int::class.java.classLoader) as? String,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(catRefId)
        parcel.writeValue(label)
        parcel.writeValue(quantity)
        parcel.writeValue(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCartEntity> = object : Parcelable.Creator<ShoppingCartEntity> {
            override fun createFromParcel(parcel: Parcel): ShoppingCartEntity {
                return ShoppingCartEntity(parcel)
            }

            override fun newArray(size: Int): Array<ShoppingCartEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
