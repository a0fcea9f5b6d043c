/*
 * Holds a product's price data from JSON and splits the integer prices into whole and decimal text
 * for display. Prices are treated as hundredths of a unit: each getter divides by 100 and formats
 * to two decimals. Parcel support writes nullable Ints as a presence flag followed by the value,
 * and CREATOR reads fields in exactly the write order.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Prices(@SerializedName("discountRate")
		  val discountRate: Int? = null,
		  @SerializedName("normalPriceLabel")
		  val normalPriceLabel: String? = null,
		  @SerializedName("discountedPriceLabel")
		  val discountedPriceLabel: String? = null,
		  @SerializedName("discountRateLabel")
		  val discountRateLabel: String? = null,
		  @SerializedName("discountedPrice")
		  val discountedPrice: Int? = null,
		  @SerializedName("promotionDiscount")
		  val promotionDiscount: Int? = null,
		  @SerializedName("normalPrice")
		  val normalPrice: Int? = null,
		  @SerializedName("currency")
		  val currency: String? = null): Parcelable {
    /**
     * Returns the part before the decimal separator, e.g. 12345 becomes "123.45" and then "123".
     * Null or 0 gives "0".
     */
    fun getDiscountedPriceWhole():String{
        discountedPrice?.let {
            if (it == 0){
                return "0"
            }
            // String.format uses the default locale, so the separator may be "." or ","; both
            // cases are handled below. %.2f adds no grouping separators, so only one separator can
            // appear.
            val wholeString= String.format("%.2f",(it.toDouble()/100))
            return if (wholeString.contains(".")){
                wholeString.substringBefore(".")
            }else{
                wholeString.substringBefore(",")
            }
        }
        return "0"
    }

    /**
     * Returns a comma followed by the two fractional digits, e.g. 12345 becomes "123.45" and then
     * ",45", and 500 becomes ",00". Null or 0 gives ",00". The comma is always used, whatever the
     * locale's separator.
     */
    fun getDiscountedPriceDecimal():String{
        discountedPrice?.let {
            if (it == 0){
                return ",00"
            }
            val wholeString=String.format("%.2f",(it.toDouble()/100))
            return if (wholeString.contains(".")){
                "," + wholeString.substringAfter(".")
            }else{
                "," + wholeString.substringAfter(",")
            }
        }
        return ",00"
    }

    /**
     * Works the same way as getDiscountedPriceWhole, but on normalPrice: for example, 999 becomes
     * "9.99" and then "9".
     */
    fun getNormalPriceWhole():String{
        normalPrice?.let {
            if (it == 0){
                return "0"
            }
            val wholeString= String.format("%.2f",(it.toDouble()/100))
            return if (wholeString.contains(".")){
                wholeString.substringBefore(".")
            }else{
                wholeString.substringBefore(",")
            }
        }
        return "0"
    }

    /**
     * Works the same way as getDiscountedPriceDecimal, but on normalPrice: for example, 999 gives
     * ",99", and null or 0 gives ",00".
     */
    fun getNormalPriceDecimal():String{
        normalPrice?.let {
            if (it == 0){
                return ",00"
            }
            val wholeString=String.format("%.2f",(it.toDouble()/100))
            return if (wholeString.contains(".")){
                "," + wholeString.substringAfter(".")
            }else{
                "," + wholeString.substringAfter(",")
            }
        }
        return ",00"
    }

    override fun describeContents(): Int {
 return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A leading 0 or 1 flag records whether the Int is null, because writeInt cannot store
            // null. A null field writes only the flag.
            if (discountRate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(discountRate)
            }
            writeString(normalPriceLabel)
            writeString(discountedPriceLabel)
            writeString(discountRateLabel)
            if (discountedPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(discountedPrice)
            }
            if (promotionDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(promotionDiscount)
            }
            if (normalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(normalPrice)
            }
            writeString(currency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prices> = object : Parcelable.Creator<Prices> {
            override fun createFromParcel(source: Parcel): Prices {
                // Each nullable Int reads its flag first and reads the value only when the flag is
                // 1. The argument order follows the constructor, which matches the write order.
                return Prices(if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }, source.readString(), source.readString(),
                    source.readString(), if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }, if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }, if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }, source.readString())
            }
            override fun newArray(size: Int): Array<Prices?> {
                return arrayOfNulls(size)

            }
        }
    }

}
