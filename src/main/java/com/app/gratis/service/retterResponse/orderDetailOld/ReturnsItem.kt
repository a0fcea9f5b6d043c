/*
 * Holds one return entry read from JSON by Gson: a return code plus an optional list of product
 * entries. It can also be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order and markers. CREATOR is what the
 * framework calls to rebuild the object from a Parcel.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnsItem(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("products")
    val products: List<ProductsItem?>? = null
) : Parcelable {
    // A leading int marks whether the list (and each item) is present: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is written only when the list is present, so it is read after the marker.
            // For example, products = [a, null] is laid out as 1, 2, 1, a's fields, 0.
            val size = parcel.readInt()
            val list = ArrayList<ProductsItem?>(size)
            for (index in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else ProductsItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(returnCode)
        val products = products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (item in products) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Each element's fields follow its marker inline, and ProductsItem.CREATOR
                    // must read them back in the same order.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnsItem> {
            override fun createFromParcel(parcel: Parcel): ReturnsItem {
                return ReturnsItem(parcel)
            }

            override fun newArray(size: Int): Array<ReturnsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
