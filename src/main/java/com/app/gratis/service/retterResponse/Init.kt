/*
 * Holds a single private inputModel string parsed from JSON and passes it through a Parcel as one
 * string.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Init(

    @field:SerializedName("inputModel")
    private val inputModel: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * A null inputModel is written as a null string and comes back as null through the
     * constructor's readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Init> {
        override fun createFromParcel(parcel: Parcel): Init {
            return Init(parcel)
        }

        override fun newArray(size: Int): Array<Init?> {
            return arrayOfNulls(size)
        }
    }
}
