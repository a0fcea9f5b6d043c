/*
 * Holds one product variant as Gson maps it from JSON, and parcels it field by field in
 * declaration order. The eight strings are written and read directly. isSelected, a mutable
 * nullable flag, uses two ints so that null, false and true all survive the round trip.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariantsItem(
    @SerializedName("volume") val volume: String? = null,
    @SerializedName("gift") val gift: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("colorUrl") val colorUrl: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("assortment") val assortment: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("isSelected") var isSelected: Boolean? = false
) : Parcelable {

    /**
     * Prefers colorUrl when it is non-empty, otherwise falls back to color, which may itself be
     * null. An empty colorUrl counts as missing.
     */
    fun getColorForDisplay() = if (colorUrl.isNullOrEmpty()) color else colorUrl
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(volume)
        out.writeString(gift)
        out.writeString(color)
        out.writeString(colorUrl)
        out.writeString(size)
        out.writeString(assortment)
        out.writeString(name)
        out.writeString(id)
        // Null writes a single 0. A value writes 1 and then 1 for true or 0 for false, so false is
        // stored as 1,0 and true as 1,1.
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSelected == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantsItem?> = object : Parcelable.Creator<VariantsItem?> {
            override fun createFromParcel(parcel: Parcel): VariantsItem {
                // Strings are read in write order. The last argument reads the presence int and,
                // only when it is non-zero, the value int, so a parcelled null stays null rather
                // than taking the false default.
                return VariantsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0

                )
            }

            override fun newArray(size: Int): Array<VariantsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
