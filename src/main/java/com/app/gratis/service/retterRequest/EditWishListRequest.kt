/*
 * Pairs a list id with a list name for Gson requests and Parcel transport. The creator reads
 * listName then listId, matching the order of writeToParcel, and either value may be null.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EditWishListRequest(
    @SerializedName("listName")
    val listName: String?=null,
    @SerializedName("listId")
    val listId: String?=null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters here: reading listId first would swap the two values, since both are plain
     * strings and nothing flags the mix-up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listName)
        dest.writeString(listId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditWishListRequest>
                = EditWishListRequestCreator()
    }

    class EditWishListRequestCreator : Parcelable.Creator<EditWishListRequest> {
        override fun createFromParcel(source: Parcel): EditWishListRequest {
            return EditWishListRequest(
                listName = source.readString(),
                listId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<EditWishListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
