/*
 * Carries one page of orders from the JSON keys "nextPage" and "orders" and flattens it into a
 * Parcel so it can pass between Android components. The Parcel constructor must read values in
 * exactly the order writeToParcel writes them: nextPage, a list flag, the size, then a flag and
 * body for each item.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GetOrderResponse(

    @field:SerializedName("nextPage")
    val nextPage: String? = null,

    @field:SerializedName("orders")
    val orders: List<OrdersItem?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size follows, then a presence flag per item
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<OrdersItem?>(size)
            for (index in 0 until size) {
                // Item bytes are consumed by the OrdersItem creator, so that type's own read order
                // decides where the next flag starts.
                list.add(if (parcel.readInt() == 0) null else parcelableCreator<OrdersItem>().createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextPage)
        if (orders == null) {
            parcel.writeInt(0)
        } else {
            // Example: orders = [A, null] writes 1, 2, 1, A's fields, then 0, while an empty list
            // writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            for (item in orders) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetOrderResponse> {
        override fun createFromParcel(parcel: Parcel): GetOrderResponse {
            return GetOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
