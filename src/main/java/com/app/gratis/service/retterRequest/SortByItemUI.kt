/*
 * Extends the sort item with a display name and an optional selection flag. Only attribute and
 * order carry explicit Gson names. The three strings go into the parcel in order, followed by the
 * nullable Boolean encoded as one or two ints.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SortByItemUI(
    @SerializedName("attribute")
    val attribute: String? = null,
    @SerializedName("order")
    val order: String? = null,
    val displayName: String? = null,
    val isSelected: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(attribute)
        writeString(order)
        writeString(displayName)
        // Presence flag first, then the value when present
        if (isSelected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    class SortByItemUICreator : Parcelable.Creator<SortByItemUI> {
        override fun createFromParcel(src: Parcel) = SortByItemUI(
            src.readString(),
            src.readString(),
            src.readString(),
            if (src.readInt() == 0) null else src.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<SortByItemUI>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortByItemUI> = SortByItemUICreator()
    }
}
