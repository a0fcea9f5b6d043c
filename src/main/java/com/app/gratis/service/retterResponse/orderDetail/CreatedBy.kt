/*
 * Holds who created an order as three nullable strings, filled by Gson from the annotated JSON
 * keys and passed between Android components as a Parcelable.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @field:SerializedName("identity")
    val identity: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them: identity, name, id; changing one
     * order without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(name)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatedBy> = object : Parcelable.Creator<CreatedBy> {
            override fun createFromParcel(parcel: Parcel): CreatedBy {
                return CreatedBy(parcel)
            }

            override fun newArray(size: Int): Array<CreatedBy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
