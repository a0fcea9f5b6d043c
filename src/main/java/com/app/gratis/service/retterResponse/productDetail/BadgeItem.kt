/*
 * Carries a badge's image, text, position and type from JSON, all as optional strings, and makes
 * them Parcelable so they can be passed between Android components.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeItem(
    @SerializedName("image") private val image: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("type") val type: String? = null,
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings need no presence flag because writeString records null itself. The four writes must
     * stay in the order BadgeItemCreator reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(text)
        out.writeString(position)
        out.writeString(type)
    }

    class BadgeItemCreator : Parcelable.Creator<BadgeItem> {
        override fun createFromParcel(parcel: Parcel): BadgeItem {
            // These positional arguments map to image, text, position and type, the same order
            // writeToParcel used.
            return BadgeItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BadgeItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeItem> = BadgeItemCreator()

    }
}
