/*
 * Wraps an optional page number as a request body and parcels it as a presence flag, followed by
 * the value only when pageIndex is set.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReviewRequest(
    @SerializedName("pageIndex")
    val pageIndex: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (pageIndex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pageIndex)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewRequest> {
        /**
         * Reads the flag first: 0 yields null without touching the next int, and otherwise the
         * following int is pageIndex, so reading 1, 3 gives pageIndex 3.
         */
        override fun createFromParcel(parcel: Parcel): ReviewRequest {
            return ReviewRequest(
                if (parcel.readInt()==0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ReviewRequest?> {
            return arrayOfNulls(size)
        }
    }
}
