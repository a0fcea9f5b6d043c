/*
 * Holds a titled group of products parsed by Gson and passes it through a Parcel in the order
 * title, products, description. The product list is framed by a presence flag, its size and a flag
 * for each item, and each present product delegates to ProductsItem. The description is private
 * but is still parcelled.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tier2(
    @SerializedName("title") val title: String? = null,
    @SerializedName("products") val products: List<ProductsItem?>? = null,
    @SerializedName("description") private val description: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a 0 flag gives a null list, otherwise the read size
     * sets how many items follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else ProductsItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    )

    /**
     * A null list writes only 0, while an empty list writes 1 and size 0; the private description
     * is written last so the constructor's final readString gets it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tier2> {
        override fun createFromParcel(parcel: Parcel): Tier2 {
            return Tier2(parcel)
        }

        override fun newArray(size: Int): Array<Tier2?> {
            return arrayOfNulls(size)
        }
    }
}
