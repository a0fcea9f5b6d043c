/*
 * Holds an image file name and its URL as read from JSON by Gson, and lets it be passed through an
 * Android Parcel. writeToParcel writes fileName and then fileUrl, and CREATOR reads both strings
 * back in that order.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagesUrls(@SerializedName("fileName")
		  val fileName: String? = null,
		  @SerializedName("fileUrl")
		  val fileUrl: String? = null):Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(fileName)
            writeString(fileUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesUrls> = object : Parcelable.Creator<ImagesUrls> {
            override fun createFromParcel(source: Parcel): ImagesUrls {
                // The strings are read positionally, so the first becomes fileName and the second
                // fileUrl, matching writeToParcel's write order.
                return ImagesUrls(source.readString(),source.readString())
            }
            override fun newArray(size: Int): Array<ImagesUrls?> {
                return arrayOfNulls(size)

            }
        }
    }
}
