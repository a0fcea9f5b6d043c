/*
 * Carries one named brand entry from the brandList payload, with active kept as a String. It
 * writes itself to a Parcel in the order name, active, id, link, and createFromParcel reads the
 * values back in that same order.
 */
package com.app.gratis.service.retterResponse.brands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandsItem(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("active")
    val active: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("link")
    val link: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandsItem> {
        /**
         * The int before id is a presence flag: 0 gives a null id, and 1 is followed by the id
         * itself, so 1 then 42 yields id = 42.
         */
        override fun createFromParcel(parcel: Parcel): BrandsItem = BrandsItem(
            name = parcel.readString(),
            active = parcel.readString(),
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            link = parcel.readString()
        )

        override fun newArray(size: Int): Array<BrandsItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.active)
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.id)
        }
        out.writeString(this.link)
    }
}
