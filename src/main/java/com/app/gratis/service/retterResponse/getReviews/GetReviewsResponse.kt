/*
 * Wraps the review page data with a success flag and builds a display label from the total review
 * count. Both fields are written to and read from a Parcel in the order data, then success, each
 * behind a 0/1 presence marker.
 */
package com.app.gratis.service.retterResponse.getReviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetReviewsResponse(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("success") val success: Boolean? = null
) : Parcelable {

    /**
     * With totalReviewCount 12 this yields "(12 Yorum)". If data or the count is null, the
     * interpolation prints "null" inside the parentheses.
     */
    val reviewCountLabel: String
        get() = "(${data?.totalReviewCount} Yorum)"

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 0 for null, 1 for a present value
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.data == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.data.writeToParcel(out, flags)
        }
        if (this.success == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (this.success) 1 else 0)
        }
    }


    companion object CREATOR : Parcelable.Creator<GetReviewsResponse> {
        override fun createFromParcel(parcel: Parcel): GetReviewsResponse {
            return GetReviewsResponse(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true

            )
        }

        override fun newArray(size: Int): Array<GetReviewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
