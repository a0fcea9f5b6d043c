/*
 * Wraps the single mesafelisatis string from a JSON response so that Gson can fill it and Android
 * can pass it between components as a Parcelable.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaleContratResponse(
    @SerializedName("mesafelisatis") val mesafelisatis: String? = null
) : Parcelable {

    /**
     * Returns 0 because the only content is a string, so no file descriptors need special
     * handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
        writeString(mesafelisatis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleContratResponse> = SaleContratResponseCreator()
    }

    class SaleContratResponseCreator : Parcelable.Creator<SaleContratResponse> {
        override fun createFromParcel(parcel: Parcel): SaleContratResponse {
            return SaleContratResponse(
                mesafelisatis = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SaleContratResponse>(size)
    }
}
