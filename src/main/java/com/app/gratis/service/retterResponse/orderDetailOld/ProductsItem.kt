/*
 * Describes one product line of an order, with quantity, id and a reason code, for Gson and
 * Android Parcel transfer.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsItem(
    @field:SerializedName("qty")
    private val qty: Int? = null,

    @field:SerializedName("id")
    private val id: String? = null,

    @field:SerializedName("reasonCode")
    private val reasonCode: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsItem> = ProductsItemCreator()
    }

    class ProductsItemCreator : Parcelable.Creator<ProductsItem> {
        override fun createFromParcel(`in`: android.os.Parcel) = ProductsItem(
            if (`in`.readInt() == 0) null else `in`.readInt(),
            `in`.readString(),
            `in`.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductsItem>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {

        // Only qty needs a 0 or 1 flag, because an Int has no null form in the Parcel, while id
        // and reasonCode go through writeString, which carries null itself; qty = 2 writes 1, 2
        // before the two strings.
        if (qty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(qty!!)
        }

        dest.writeString(id)
        dest.writeString(reasonCode)
    }
}
