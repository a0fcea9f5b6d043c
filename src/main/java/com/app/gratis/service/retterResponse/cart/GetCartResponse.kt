/*
 * Holds the cart response decoded by Gson and turns its integer amounts into display strings split
 * into a whole part and a ",xx" cents part. Each price pair repeats the same steps: divide by 100,
 * format with two decimals in the default locale, then cut at whichever separator (dot or comma)
 * that locale produced. When a value is absent, the pair falls back to "00" and ",00". The class
 * is also Parcelable: the secondary constructor reads fields in exactly the order writeToParcel
 * writes them, with an int 0/1 flag before every nullable object and list element.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetCartResponse(
    @SerializedName("cartSummary")
    val cartSummary: CartSummary? = null,
    @SerializedName("couponError")
    val couponError: String? = null,
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("itemsToRemove")
    private val itemsToRemove: List<FailedItem?>? = null,
    @SerializedName("failedItems")
    val failedItems: List<FailedItem?>? = null,
) : Parcelable{
    /**
     * Nulls count as 0, so a summary that has only a discountedPrice still counts as a discount
     * when that price is above zero.
     */
    val hasDiscount get() = (cartSummary?.totalPrice?.discountedPrice ?:0) > (cartSummary?.totalPrice?.gratisCardPrice ?: 0)
    
    /**
     * Example: shippingAmount 1250 becomes 12.5, which formats as "12.50" (or "12,50" in a comma
     * locale) and gives "12". shippingFeeCents below yields ",50" from the same value.
     */
    val shippingFee : String get() = cartSummary?.shippingInfo?.shippingAmount?.let{fiyat->
        String.format("%.2f",fiyat.toInt()/100.0)
    }?.let{deger->
        if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",")
    } ?: "00"

    val shippingFeeCents : String get() = cartSummary?.shippingInfo?.shippingAmount?.let{fiyat->
        String.format("%.2f",fiyat.toInt()/100.0)
    }?.let{deger->
        "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",")
    } ?: ",00"

    /**
     * A null summary or count is printed as the text "null" by the string template.
     */
    val productCountLabel: String get() = "Ürün Fiyatı (${cartSummary?.productCount} Ürün)"

    val payableAmountLabel: String get() = "Ödenecek Tutar (${cartSummary?.productCount} Ürün)"

    /**
     * Uses plain let, so the block also runs on null. The value is handled as a String, and the
     * result is true only when it is non-empty and does not start with "0": "0" or "0.00" give
     * false, "1500" gives true.
     */
    val hasShippingCost: Boolean get() = cartSummary?.shippingInfo?.shippingDiscountAmount.let{ 
        it.orEmpty().toString().startsWith("0").not() && !it.isNullOrEmpty()
    }

    /**
     * Checks only that totalPrice exists, so serviceFeePrice can still fall back to "00" when its
     * discountedPrice is null.
     */
    val hasServiceFee: Boolean get() = cartSummary?.itemTypeTotals?.serviceFee?.totalPrice != null

    val serviceFeePrice: String
        get() = cartSummary?.itemTypeTotals?.serviceFee?.totalPrice?.discountedPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",") }
            ?: "00"
    
    val serviceFeeCents: String
        get() = cartSummary?.itemTypeTotals?.serviceFee?.totalPrice?.discountedPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"

    /**
     * Example: gratisCardPrice 4599 gives "45" and ",99", so the label reads "₺45,99". The comma
     * comes from productNetCents, not from the locale.
     */
    val currencyTotal: String get() = "₺${productNetPrice}${productNetCents}"
    
    val productNetCents: String
        get() = cartSummary?.itemTypeTotals?.product?.totalPrice?.gratisCardPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"
    
    val productTotalCents: String
        get() = cartSummary?.itemTypeTotals?.product?.totalPrice?.discountedPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"
    
    val productTotalPrice: String
        get() = cartSummary?.itemTypeTotals?.product?.totalPrice?.discountedPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",") }
            ?: "00"
    
    val productNetPrice: String
        get() = cartSummary?.itemTypeTotals?.product?.totalPrice?.gratisCardPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",") }
            ?: "00"
    
    /**
     * These read shippingDiscountAmount, the same string that hasShippingCost tests, and parse it
     * as an integer before dividing by 100.
     */
    val shippingPriceCents: String
        get() = cartSummary?.shippingInfo?.shippingDiscountAmount
            ?.let { fiyat -> String.format("%.2f", fiyat.toInt() / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"
    
    val shippingPrice: String
        get() = cartSummary?.shippingInfo?.shippingDiscountAmount
            ?.let { fiyat -> String.format("%.2f", fiyat.toInt() / 100.0) }
            ?.let { deger -> if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",") }
            ?: "00"
    
    val totalPriceCents: String
        get() = cartSummary?.totalPrice?.displayPrice?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"
    
    val totalPrice: String
        get() = cartSummary?.totalPrice?.displayPrice?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",") }
            ?: "00"
    
    val productBaseCents: String
        get() = cartSummary?.itemTypeTotals?.product?.totalPrice?.displayPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"
    
    val productBasePrice: String
        get() = cartSummary?.itemTypeTotals?.product?.totalPrice?.displayPrice
            ?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",") }
            ?: "00"
    
    val discountCents: String
        get() = cartSummary?.totalDiscount?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger -> "," + if (deger.contains(".")) deger.substringAfterLast(".") else deger.substringAfterLast(",") }
            ?: ",00"
    
    /**
     * The minus sign is added only when totalDiscount exists, and the fallback "00" carries none.
     * discountCents supplies the matching fraction: 350 gives "-3" and ",50".
     */
    val discountAmount: String
        get() = cartSummary?.totalDiscount?.let { fiyat -> String.format("%.2f", fiyat / 100.0) }
            ?.let { deger ->
                val cleln = if (deger.contains(".")) deger.substringBefore(".") else deger.substringBefore(",")
                "-$cleln"
            } ?: "00"

    /**
     * Must mirror writeToParcel: a flag int, then the summary; two strings; then for each list a
     * flag, its size and a flag before every element. A flag of 0 means null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CartSummary.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FailedItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else FailedItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FailedItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else FailedItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    /**
     * Writing in any other order than the Parcel constructor reads would misalign every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cartSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, flags)
        }
        parcel.writeString(couponError)
        parcel.writeString(couponCode)
        if (itemsToRemove == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemsToRemove.size)
            for (item in itemsToRemove) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (failedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(failedItems.size)
            for (item in failedItems) {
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

    /**
     * Android finds the creator through the static field named CREATOR, which this companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<GetCartResponse> {
        override fun createFromParcel(parcel: Parcel): GetCartResponse {
            return GetCartResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetCartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
