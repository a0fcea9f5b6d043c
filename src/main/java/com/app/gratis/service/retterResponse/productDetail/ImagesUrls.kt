/*
 * Holds a file name and its URL from JSON as a Parcelable, written and read back as two nullable
 * strings.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesUrls(
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("fileUrl") val fileUrl: String? = null,
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing fileName then fileUrl is the order ImagesUrlsCreator expects when it reads them
     * back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(fileUrl)

    }

    class ImagesUrlsCreator : Parcelable.Creator<ImagesUrls> {
        override fun createFromParcel(parcel: Parcel): ImagesUrls {
            // Arguments are evaluated left to right, so the first string read fills fileName and
            // the second fills fileUrl.
            return ImagesUrls(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImagesUrls?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesUrls> = ImagesUrlsCreator()
    }
}
