/*
 * Holds two optional counters that Gson fills from the matching JSON keys, and makes them
 * Parcelable. writeToParcel and AnalyticsCreator must agree on field order and on the null-flag
 * scheme, so a change to one needs the same change to the other.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("salesCount") private val salesCount: Int? = null,
    @SerializedName("viewCount") private val viewCount: Int? = null,
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Each nullable Int is written as a 0 flag when null, or as a 1 flag followed by the value.
     * For example, salesCount 5 and viewCount null write 1, 5, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (salesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(salesCount)
        }
        if (viewCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(viewCount)
        }
    }
    class AnalyticsCreator : Parcelable.Creator<Analytics> {
        override fun createFromParcel(parcel: Parcel): Analytics {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // matching the write order.
            return Analytics(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Analytics?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = AnalyticsCreator()
    }

}
