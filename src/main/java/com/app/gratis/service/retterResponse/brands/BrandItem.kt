/*
 * Holds one brand slide that Gson fills from the keys named in SerializedName, and copies it
 * through an Android Parcel. writeToParcel and createFromParcel must handle the fields in the same
 * order, because a Parcel stores only a sequence of values with no names.
 */
package com.app.gratis.service.retterResponse.brands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandItem(
    @SerializedName("image")
    val image: String? = null,

    @SerializedName("stage")
    val stage: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("active")
    val active: Boolean? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("createdOn")
    val createdOn: String? = null,

    @SerializedName("order")
    val order: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandItem> {
        /**
         * Reads the fields back in write order. For active and order, a leading 0 means null;
         * otherwise a second int follows, so 1 then 0 gives active = false.
         */
        override fun createFromParcel(parcel: Parcel): BrandItem = BrandItem(
            image = parcel.readString(),
            stage = parcel.readString(),
            link = parcel.readString(),
            active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            title = parcel.readString(),
            createdOn = parcel.readString(),
            order = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<BrandItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.image)
        out.writeString(this.stage)
        out.writeString(this.link)
        // A Boolean is written as ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (this.active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.active) 1 else 0)
        }
        out.writeString(this.title)
        out.writeString(this.createdOn)
        if (this.order == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.order)
        }
    }
}
