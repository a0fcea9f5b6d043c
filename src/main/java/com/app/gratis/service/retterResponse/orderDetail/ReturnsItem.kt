/*
 * Describes one return, with its code, status, display text and a list of product entries parsed
 * from JSON, and carries it across an Android Parcel. writeToParcel and createFromParcel must stay
 * mirror images: three strings, then a nullable list encoded with flags and a count, with each
 * entry handed to ProductsItem's own parceling.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReturnsItem(@SerializedName("returnCode")
                       private val returnCode: String? = null,
                       @SerializedName("status")
                       private val status: String? = null,
                       @SerializedName("statusText")
                       private val statusText: String? = null,
                       @SerializedName("products")
                       private val products: List<ProductsItem?>? = null
                       ) : Parcelable {

    fun getProducts(): List<ProductsItem?>? {
        return products
    }

    fun getReturnCode(): String? {
        return returnCode
    }

    fun getStatusText(): String? {
        return statusText
    }

    companion object CREATOR : Parcelable.Creator<ReturnsItem> {
        /**
         * Reads the list as writeToParcel laid it out: a first 0 means no list at all; otherwise
         * the next int is the count, and each slot begins with its own 0/1 flag before the
         * element's body.
         */
        override fun createFromParcel(parcel: Parcel): ReturnsItem {
            return ReturnsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<ProductsItem?>().apply {
                    {
                        repeat(parcel.readInt()) { i ->
                            add(if (parcel.readInt() == 0) null else ProductsItem.CREATOR.createFromParcel(parcel))
                        }
                    }.invoke()
                }
            )
        }

        override fun newArray(size: Int): Array<ReturnsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(returnCode)
        parcel.writeString(status)
        parcel.writeString(statusText)
        // Example: products [a, null] writes 1, 2, then 1 followed by a's fields, then 0; a null
        // list writes only 0, which reads back as null rather than an empty list.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (index in products.indices) {
                val child = products[index]
                if (child == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    child.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
