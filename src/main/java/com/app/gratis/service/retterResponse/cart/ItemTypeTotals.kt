/*
 * Groups the per-type totals (service fee and product) from which GetCartResponse reads its fee
 * and product prices. Through a Parcel it writes each as a 0/1 presence flag followed by the
 * object itself.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemTypeTotals(
    @SerializedName("serviceFee")
    val serviceFee: ServiceFee? = null,
    @SerializedName("product")
    val product: Product? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ServiceFee.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Service fee goes first, then product, which is the order the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceFee.writeToParcel(parcel, flags)
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemTypeTotals> {
        override fun createFromParcel(parcel: Parcel): ItemTypeTotals {
            return ItemTypeTotals(parcel)
        }

        override fun newArray(size: Int): Array<ItemTypeTotals?> {
            return arrayOfNulls(size)
        }
    }
}
