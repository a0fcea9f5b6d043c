/*
 * Wraps a list of brand slides and makes it Parcelable by writing each nested BrandItem inline.
 * The list and each of its elements may be null, so every level writes its own presence marker
 * before its data.
 */
package com.app.gratis.service.retterResponse.brands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Response model for brand slider API.
 */
data class BrandSliderResponse(
    @SerializedName("brand")
    val brand: List<BrandItem?>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandSliderResponse> {
        /**
         * For a list [item, null], the stream is 1, 2, 1, the item's fields, then 0. Reading
         * rebuilds the list in the same order, and a leading 0 yields a null list rather than an
         * empty one.
         */
        override fun createFromParcel(parcel: Parcel): BrandSliderResponse = BrandSliderResponse(
            brand = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<BrandItem?>(size).also {
                    repeat(size) { _ ->
                        it.add(if (parcel.readInt() == 0) null else BrandItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<BrandSliderResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        val brand = this.brand
        if (brand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brand.size)
            for (item in brand) {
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
