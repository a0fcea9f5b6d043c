/*
 * Holds an image's file name and id as read from JSON by Gson, and lets it be passed through an
 * Android Parcel. writeToParcel writes fileName and then id, and CREATOR reads the two strings
 * back in that same order.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagesItem(@SerializedName("fileName")
		  val fileName: String? = null,
		  @SerializedName("id")
		  val id: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(fileName)
            writeString(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesItem> = object : Parcelable.Creator<ImagesItem> {
            override fun createFromParcel(source: Parcel): ImagesItem {
                // The first string read becomes fileName and the second becomes id. If the write
                // order in writeToParcel changes, this order must change with it, or the values
                // swap.
                return ImagesItem(source.readString(),source.readString())
            }
            override fun newArray(size: Int): Array<ImagesItem?> {
                return arrayOfNulls(size)

            }
        }
    }
}
