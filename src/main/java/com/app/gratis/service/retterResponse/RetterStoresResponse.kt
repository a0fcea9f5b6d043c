/*
 * Wraps a nullable list of store items from JSON and parcels it with the same flagged list
 * encoding used for profile addresses: a presence int for the list, then its size, then a presence
 * int before each item, whose data StoreListItem writes itself. The creator reads back the same
 * sequence to rebuild an ArrayList of the same length.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetterStoresResponse(
    @SerializedName("storeList")
    val storeList: List<StoreListItem?>? = null
) : Parcelable {
    override fun describeContents() = 0

    // Each list and list item is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (storeList == null) 0 else 1)
            if (storeList != null) {
                // For a list of [a, null], this writes 1, 2, 1, a's fields, 0.
                writeInt(storeList.size)
                for (item in storeList) {
                    writeInt(if (item == null) 0 else 1)
                    item?.writeToParcel(this, flags)
                }
            }
        }
    }

    class RetterStoresResponseCreator : Parcelable.Creator<RetterStoresResponse> {
        override fun createFromParcel(parcel: Parcel): RetterStoresResponse {
            return RetterStoresResponse(
                with(parcel) {
                    if (readInt() == 0) null else {
                        val size = readInt()
                        ArrayList<StoreListItem?>(size).apply {
                            repeat(size) {
                                val obj = if (readInt() == 0) null else StoreListItem.CREATOR.createFromParcel(this@with)
                                // let(::add) appends null entries too, so positions match the
                                // written list, and this@with refers to the parcel rather than to
                                // the list receiver of apply.
                                obj.let(::add)
                            }
                        }
                    }
                }
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<RetterStoresResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RetterStoresResponse> = RetterStoresResponseCreator()
    }
}
