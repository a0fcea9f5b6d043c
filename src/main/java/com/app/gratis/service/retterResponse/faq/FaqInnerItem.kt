/*
 * Models one FAQ question with its answer and an order value, which Gson reads and which can pass
 * between Android components as a Parcel. writeToParcel and the Parcel constructor handle
 * question, answer and order in the same sequence.
 */
package com.app.gratis.service.retterResponse.faq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqInnerItem(
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null,
    @SerializedName("order") val order: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
        // The 0/1 marker keeps a null order apart from every real number, including 0: an order of
        // 0 is written as 1, 0.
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

    companion object CREATOR : Parcelable.Creator<FaqInnerItem> {
        override fun createFromParcel(parcel: Parcel): FaqInnerItem {
            return FaqInnerItem(parcel)
        }

        override fun newArray(size: Int): Array<FaqInnerItem?> {
            return arrayOfNulls(size)
        }
    }
}
