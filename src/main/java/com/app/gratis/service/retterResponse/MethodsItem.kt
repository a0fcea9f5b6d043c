/*
 * Describes one method entry of a response, given by input, output and error model strings, a
 * name, a type and a sync flag, and makes it parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in identical order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MethodsItem(
    @SerializedName("outputModel")
    val outputModel: String? = null,
    @SerializedName("errorModel")
    val errorModel: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sync")
    val sync: Boolean? = null,
    @SerializedName("inputModel")
    val inputModel: String? = null
) : Parcelable {
    /**
     * Strings are read directly because readString yields null for a null write. The sync Boolean
     * takes two ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outputModel)
        parcel.writeString(errorModel)
        parcel.writeString(name)
        parcel.writeString(type)
        // A nullable Boolean needs a presence flag and a value: false writes 1 then 0, true writes
        // 1 then 1, and null writes just 0.
        if (sync == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sync) 1 else 0)
        }
        parcel.writeString(inputModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MethodsItem> {
        override fun createFromParcel(parcel: Parcel): MethodsItem {
            return MethodsItem(parcel)
        }

        override fun newArray(size: Int): Array<MethodsItem?> {
            return arrayOfNulls(size)
        }
    }
}
