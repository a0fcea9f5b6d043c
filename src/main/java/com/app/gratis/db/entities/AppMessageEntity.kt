/*
 * Stores the app's order-related message texts and their optional visibility flags as one Room row
 * in the appMessage table, and lets the row travel in a Parcel. The secondary constructor copies
 * an AppMessageItem field by field with id fixed at 0, so every converted item carries the same
 * primary key. writeToParcel and createFromParcel must handle the seven fields in the same order,
 * since the parcel holds no field names.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.app.gratis.service.retterResponse.appMessage.AppMessageItem

@Entity(tableName = "appMessage")
data class AppMessageEntity(
        @PrimaryKey
        val id: Long = 0,
        val orderApprovedMessage: String? = null,
        val orderApprovedMessageVisible: Boolean? = null,
        val orderListMessage: String? = null,
        val orderListMessageVisible: Boolean? = null,
        val orderSummaryMessage: String? = null,
        val orderSummaryMessageVisible: Boolean? = null
) : Parcelable {

    /**
     * A null item gives id 0 and every other field null.
     */
    constructor(item: AppMessageItem?) : this(
            id = 0,
            orderApprovedMessage = item?.orderApprovedMessage,
            orderApprovedMessageVisible = item?.orderApprovedMessageVisible,
            orderListMessage = item?.orderListMessage,
            orderListMessageVisible = item?.orderListMessageVisible,
            orderSummaryMessage = item?.orderSummaryMessage,
            orderSummaryMessageVisible = item?.orderSummaryMessageVisible
    )

    // Nullable booleans are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order here is the read order in createFromParcel; a field added or moved in only
        // one of them shifts every later read.
        parcel.writeLong(id)
        parcel.writeString(orderApprovedMessage)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
        if (orderApprovedMessageVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (orderApprovedMessageVisible) 1 else 0)
        }
        parcel.writeString(orderListMessage)
        if (orderListMessageVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (orderListMessageVisible) 1 else 0)
        }
        parcel.writeString(orderSummaryMessage)
        if (orderSummaryMessageVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (orderSummaryMessageVisible) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppMessageEntity> {
        /**
         * A 0 presence flag skips the second readInt, so the following readString stays aligned
         * with what was written.
         */
        override fun createFromParcel(parcel: Parcel): AppMessageEntity {
            return AppMessageEntity(
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppMessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
