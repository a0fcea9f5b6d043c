/*
 * Models one FAQ section, with a header, its questions as FaqInnerItem entries and an order value,
 * and supports Android Parcel. getSortedFaqInnerItems returns the questions ranked by their own
 * order field. writeToParcel writes the header, the marked list and the marked order. The Parcel
 * constructor reads them back in that sequence through FaqInnerItem.CREATOR.
 */
package com.app.gratis.service.retterResponse.faq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqCategoryItem(
    @SerializedName("header") val header: String? = null,
    @SerializedName("faqInnerItem") val faqInnerItem: List<FaqInnerItem?>? = null,
    @SerializedName("order") val order: Int? = null
) : Parcelable {
    // Inner items sorted by their order, or an empty list when there are none
    fun getSortedFaqInnerItems(): List<FaqInnerItem?> {
        // compareBy puts null items, and items with a null order, before any number. sortedWith
        // keeps ties in their given order, so orders 3, null, 1 come out as null, 1, 3.
        return faqInnerItem?.sortedWith(compareBy { it?.order }) ?: emptyList()
    }
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A 0 marker means a null list or item, otherwise 1 precedes the value
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else FaqInnerItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        if (faqInnerItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faqInnerItem.size)
            for (item in faqInnerItem) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // Because order is nullable, it gets its own 0/1 marker: 5 is written as 1, 5, and null as
        // just 0.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqCategoryItem> {
        override fun createFromParcel(parcel: Parcel): FaqCategoryItem {
            return FaqCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<FaqCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
