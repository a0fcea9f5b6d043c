/*
 * Wraps the list under the JSON key "helloBar" and passes it through a Parcel. writeToParcel hands
 * each non-null entry to HelloBarItem.writeToParcel, and the Parcel constructor rebuilds entries
 * with HelloBarItem.CREATOR, so the layouts of both classes must stay in step.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelloBarResponse(

    @field:SerializedName("helloBar")
    val helloBar: List<HelloBarItem?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size follows, then a presence flag per item
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The size read here presizes the list; a null list never reaches this read because
            // its flag was 0.
            val list = ArrayList<HelloBarItem?>(size)
            for (index in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else HelloBarItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (helloBar == null) {
            parcel.writeInt(0)
        } else {
            // Example: helloBar = [null, B] writes 1, 2, 0, 1, then B's fields, and reading it
            // gives back a two-entry list with null first.
            parcel.writeInt(1)
            parcel.writeInt(helloBar.size)
            for (item in helloBar) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelloBarResponse> {
        override fun createFromParcel(parcel: Parcel): HelloBarResponse {
            return HelloBarResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelloBarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
