/*
 * Carries one nullable list identifier that Gson serializes under the key listId. It can also pass
 * between Android components through a Parcel: writeToParcel writes that single string and CREATOR
 * reads it back.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoveWishListRequest(
    @SerializedName("listId")
    val listId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(listId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoveWishListRequest> {
        override fun createFromParcel(parcel: Parcel): RemoveWishListRequest {
            return RemoveWishListRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<RemoveWishListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
