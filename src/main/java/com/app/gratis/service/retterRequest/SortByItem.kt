/*
 * Holds a sort attribute and order for both Gson and Parcel transport. writeToParcel writes
 * attribute then order, and the creator reads them in that order, so swapping either side would
 * silently swap the two values.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SortByItem(
    @SerializedName("attribute")
    val attribute: String? = null,
    @SerializedName("order")
    val order: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(attribute)
        writeString(order)
    }

    class SortByItemCreator : Parcelable.Creator<SortByItem> {
        override fun createFromParcel(src: Parcel) = SortByItem(
            src.readString(),
            src.readString()
        )

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<SortByItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortByItem> = SortByItemCreator()
    }
}
