/*
 * Wraps a single nextPage string, named for Gson and made Parcelable, so the parcel holds just
 * that one string, which may be null.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderListRequest(
    @SerializedName("nextPage")
    val nextPage: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListRequest> {
        override fun createFromParcel(parcel: Parcel): OrderListRequest {
            return OrderListRequest(parcel)
        }

        /**
         * Gives Android a typed array of the requested size with every slot null, used when it
         * unpacks arrays of this class.
         */
        override fun newArray(size: Int): Array<OrderListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
