/*
 * Holds the brandList payload, exposed as brands, and passes it through a Parcel. Each BrandsItem
 * is embedded after a list count and a per-element null marker.
 */
package com.app.gratis.service.retterResponse.brands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandsResponse(
    @SerializedName("brandList")
    val brands: List<BrandsItem?>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandsResponse> {
        /**
         * Reads a presence flag, then the size, then for each slot a flag and, when that flag is
         * 1, the item's fields. An empty list writes 1 then 0 and reads back as an empty list,
         * which stays distinct from null.
         */
        override fun createFromParcel(parcel: Parcel): BrandsResponse = BrandsResponse(
            brands = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<BrandsItem?>(size).also {
                    repeat(size) { _ ->
                        it.add(if (parcel.readInt() == 0) null else BrandsItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<BrandsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        val brands = this.brands
        if (brands == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brands.size)
            for (item in brands) {
                if (item == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                item.writeToParcel(out, flags)
            }
        }
    }
}
