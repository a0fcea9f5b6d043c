/*
 * Pairs an image's file name and id from JSON and parcels them as two nullable strings. Gson maps
 * the JSON key fileName onto the property name.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesItem(
    @SerializedName("fileName") val name: String? = null,
    @SerializedName("id") val id: String? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
    }
    class ImagesItemCreator : Parcelable.Creator<ImagesItem> {
        override fun createFromParcel(parcel: Parcel): ImagesItem {
            // Reads name first and id second, mirroring writeToParcel. Swapping either side would
            // silently swap the two values.
            return ImagesItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImagesItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesItem> = ImagesItemCreator()
    }
}
