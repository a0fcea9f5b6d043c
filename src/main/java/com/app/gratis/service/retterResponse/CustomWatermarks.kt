/*
 * Maps a watermark's text and URL from Gson and parcels them as two nullable strings, in declared
 * order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomWatermarks(

        @field:SerializedName("text")
        val text: String? = null,

        @field:SerializedName("url")
        val url: String? = null
) : Parcelable {
        /**
         * Text goes before url, and createFromParcel reads by position, so swapping either side
         * would silently swap the two values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(url)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomWatermarks> {
                override fun createFromParcel(parcel: Parcel): CustomWatermarks {
                        // Positional arguments: the first readString fills text and the second
                        // fills url, and a null on either side round-trips as null.
                        return CustomWatermarks(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<CustomWatermarks?> {
                        return arrayOfNulls(size)
                }
        }
}
