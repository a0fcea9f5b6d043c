/*
 * Holds four optional strings (id, removedQty, oldQty, reason) and serves as the element type of
 * CartSummary.removedItems. It parcels them as four strings in declaration order, and
 * createFromParcel reads them back in that order.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FailedItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("removedQty") val removedQty: String? = null,
    @field:SerializedName("oldQty") val oldQty: String? = null,
    @field:SerializedName("reason") val reason: String? = null
) : Parcelable {
    /**
     * No presence markers are needed, since writeString stores null directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(removedQty)
        parcel.writeString(oldQty)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FailedItem> {
        override fun createFromParcel(parcel: Parcel): FailedItem {
            // Kotlin evaluates these arguments left to right, so the four reads map to id,
            // removedQty, oldQty and reason in the order they were written.
            return FailedItem(
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FailedItem?> {
            return arrayOfNulls(size)
        }
    }
}
