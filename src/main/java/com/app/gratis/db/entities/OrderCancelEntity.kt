/*
 * Turns a return-reason code item into an orderCancel Room row and parcels it field by field in
 * the order id, displayName, displayKey, type.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.app.gratis.core.DefaultValues
import com.app.gratis.service.retterResponse.reasonCode.ReturnReasonCodesItem

@Entity(tableName = "orderCancel")
data class OrderCancelEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0, val displayName: String? = null, val displayKey: String? = null, val type: String? = null) : Parcelable {
    /**
     * Passing id 0 lets Room's autoGenerate assign a new key on insert; meaning becomes the shown
     * name, code the key, and type is always DefaultValues.defaultType, while a null item leaves
     * name and key null.
     */
    constructor(item: ReturnReasonCodesItem?) : this(
        0,
        item?.meaning,
        item?.code,
        DefaultValues.defaultType
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(displayName)
        writeString(displayKey)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelEntity> = object : Parcelable.Creator<OrderCancelEntity> {
            override fun createFromParcel(parcel: Parcel): OrderCancelEntity = with(parcel) {
                OrderCancelEntity(readLong(), readString(), readString(), readString())
            }

            override fun newArray(size: Int): Array<OrderCancelEntity?> = arrayOfNulls(size)
        }
    }
}
