/*
 * Carries the list of return reason codes from a Gson-parsed JSON response and moves it through an
 * Android Parcel. writeToParcel writes a list presence flag, then the entry count, then each entry
 * behind its own flag. Each entry's fields are written by ReturnReasonCodesItem. createFromParcel
 * reads the same sequence in the same order, so the two methods must change together.
 */
package com.app.gratis.service.retterResponse.reasonCode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReasonCodeResponse(

	@field:SerializedName("returnReasonCodes")
    val returnReasonCodes: List<ReturnReasonCodesItem?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = returnReasonCodes
        if (items == null) {
            // A null list is written as a single 0 with no count, so the reader must not expect a
            // size after it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Each entry is preceded by a presence flag
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonCodeResponse> {
        override fun createFromParcel(parcel: Parcel): ReasonCodeResponse {
            var list: ArrayList<ReturnReasonCodesItem?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Example: a list [a, null] is written as 1, 2, 1, a.code, a.meaning, 0, and
                    // here it reads back as [a, null].
                    list.add(if (parcel.readInt() == 0) null else ReturnReasonCodesItem.CREATOR.createFromParcel(parcel))
                }
            }
            // An empty list (flag 1, size 0) comes back as an empty ArrayList, distinct from a
            // null list.
            return ReasonCodeResponse(list)
        }

        override fun newArray(size: Int): Array<ReasonCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
