/*
 * Carries one page of review results plus totals, filled from JSON by Gson and passed between
 * components as a Parcelable. writeToParcel writes the review list first and then the five numeric
 * fields, each behind a 0/1 presence marker. CREATOR.createFromParcel reads them in exactly that
 * sequence, so any mismatch in order or type between the two methods would shift every later read.
 * Each non-null review item writes itself into the same parcel and is read back by
 * ReviewListItem.CREATOR.
 */
package com.app.gratis.service.retterResponse.getReviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("reviewList") val reviewList: List<ReviewListItem?>? = null,
    @SerializedName("currentPageSize") val currentPageSize: Int? = null,
    @SerializedName("totalReviewPointAverage") val totalReviewPointAverage: Double? = null,
    @SerializedName("totalPageCount") val totalPageCount: Int? = null,
    @SerializedName("totalReviewCount") val totalReviewCount: Int? = null,
    @SerializedName("currentPageIndex") val currentPageIndex: Int? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 0 for null, 1 for a present value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For a list of three non-null reviews the parcel gets 1, 3, and then 1 followed by an
        // item's fields, three times over.
        if (this.reviewList == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.reviewList.size)
            for (i in this.reviewList!!) {
                if (i == null)
                    out.writeInt(0)
                else {
                    out.writeInt(1)
                    i.writeToParcel(out, flags)
                }

            }
        }
        if (this.currentPageSize == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.currentPageSize)
        }
        // The average is written as a double, so the reader must call readDouble at the same
        // position to stay aligned.
        if (this.totalReviewPointAverage == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(this.totalReviewPointAverage)
        }
        if (this.totalPageCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.totalPageCount)
        }
        if (this.totalReviewCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.totalReviewCount)
        }
        if (this.currentPageIndex == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.currentPageIndex)
        }
    }


    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order: list, page size, average, page count, review count, page index.
            return Data(
                if (parcel.readInt() == 0)
                    null
                else {
                    val range = parcel.readInt()
                    val arrayList = ArrayList<ReviewListItem?>(range)
                    for (i in 0 until range) {
                        arrayList.add(
                            if (parcel.readInt() == 0) null else
                                ReviewListItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
