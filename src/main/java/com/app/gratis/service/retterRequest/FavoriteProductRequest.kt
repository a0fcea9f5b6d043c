/*
 * Asks for a list's products by listId and an optional page number, mapped by Gson and movable
 * through a Parcel. The nullable page is written behind an int flag, so a missing page stays null
 * after unparcelling.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoriteProductRequest(
    @SerializedName("listId")
    val listId:String?=null,
    @SerializedName("page")
    val page:Int?=null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listId)
        // A page of 2 writes 1 then 2, and a page of 0 writes 1 then 0, so a zero page stays
        // distinct from null, which writes only 0.
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteProductRequest>
                = FavoriteProductRequestCreator()
    }

    class FavoriteProductRequestCreator : Parcelable.Creator<FavoriteProductRequest> {
        override fun createFromParcel(source: Parcel): FavoriteProductRequest {
            return FavoriteProductRequest(
                listId = source.readString(),
                page = if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<FavoriteProductRequest?> {
            return arrayOfNulls(size)
        }
    }
}
