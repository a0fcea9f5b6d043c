/*
 * Holds price data parsed from JSON and makes it Parcelable: integer amounts, a discount rate,
 * their display labels and a currency. Nullable Ints get a 0/1 presence flag before the value,
 * while Strings rely on writeString's own null handling. PricesCreator reads the seven fields back
 * in exactly the write order.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("discountRate") val discountRate: Int? = null,
    @SerializedName("normalPriceLabel") private val normalPriceLabel: String? = null,
    @SerializedName("discountedPriceLabel") private val discountedPriceLabel: String? = null,
    @SerializedName("discountRateLabel") val discountRateLabel: String? = null,
    @SerializedName("discountedPrice") val discountedPrice: Int? = null,
    @SerializedName("normalPrice") val normalPrice: Int? = null,
    @SerializedName("currency") private val currency: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The parcel layout is: flag and discountRate, three labels, flag and discountedPrice, flag
     * and normalPrice, then currency. For example, discountRate 20 with both prices null starts
     * with 1, 20 and later writes 0, 0 for the two prices.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (discountRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountRate)
        }

        out.writeString(normalPriceLabel)
        out.writeString(discountedPriceLabel)
        out.writeString(discountRateLabel)

        if (discountedPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountedPrice)
        }

        if (normalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(normalPrice)
        }

        // currency is written last, so it is also the final read in PricesCreator.
        out.writeString(currency)
    }

    class PricesCreator : Parcelable.Creator<Prices> {
        override fun createFromParcel(parcel: Parcel): Prices {
            // Each Int flag is read before its value because arguments are evaluated left to
            // right. A 0 flag consumes no further Int, which keeps the later reads aligned.
            return Prices(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Prices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prices> = PricesCreator()
    }
}
