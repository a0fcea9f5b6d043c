/*
 * Holds one cart line item that Gson maps from JSON keys, with helpers that turn its fields into
 * display strings and icon resources, and Parcelable support for passing it between Android
 * components. The price helpers split a `totalPrice` amount, divided by 100, into a whole part and
 * a comma-prefixed two-digit fraction. The Parcel constructor and `writeToParcel` must handle
 * fields in the same order, with each nullable non-string value preceded by a 0/1 presence flag.
 * `isFavorite` is the only mutable field and has no JSON key.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selvovo.android.R

data class ItemsItem(
    @SerializedName("totalPriceStr") val totalPriceStr: TotalPriceStr? = null,
    @SerializedName("priceStr") val priceStr: PriceStr? = null,
    @SerializedName("product") val product: Product? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("totalPrice") val totalPrice: TotalPrice? = null,
    @SerializedName("price") val price: Price? = null,
    @SerializedName("qty") val qty: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("appliedPromotions")  val appliedPromotions: List<AppliedPromotionsItem?>? = null,
    var isFavorite: Boolean? = null
) : Parcelable {
    /**
     * Returns the description of the first non-null promotion whose effect is "product". It
     * returns an empty string when the list is null, no entry matches, or the matching description
     * is null.
     */
    fun getProductPromotionText(): String {
        return appliedPromotions
            ?.firstOrNull { it?.effect == "product" }
            ?.description
            ?: ""
    }

    /**
     * Each parameter defaults to the current value, so callers override only what changes, for
     * example toggling `isFavorite`. Nested objects and the promotions list are passed by
     * reference, not copied.
     */
    fun copyWith(
        totalPriceStr: TotalPriceStr? = this.totalPriceStr,
        priceStr: PriceStr? = this.priceStr,
        product: Product? = this.product,
        itemType: String? = this.itemType,
        totalPrice: TotalPrice? = this.totalPrice,
        price: Price? = this.price,
        qty: Int? = this.qty,
        id: String? = this.id,
        appliedPromotions: List<AppliedPromotionsItem?>? = this. appliedPromotions,
        isFavorite: Boolean? = this.isFavorite
    ): ItemsItem {
        return ItemsItem(
            totalPriceStr = totalPriceStr,
            priceStr = priceStr,
            product = product,
            itemType = itemType,
            totalPrice = totalPrice,
            price = price,
            qty = qty,
            id = id,
            appliedPromotions = appliedPromotions,
            isFavorite = isFavorite
        )
    }

    fun getQuantityLabel(): String = "$qty Adet"

    /**
     * A null `isFavorite` counts as not favorite and gets the off icon.
     */
    fun getFavoriteIconRes(): Int =
        if (isFavorite == true) R.drawable.ic_favorite_on_detail
        else R.drawable.ic_favorite_product_detail

    fun getProductCodeLabel(): String = "Ürün Kodu: ${id}"

    fun getTotalPriceCents(): String {
        // With no price this returns "00". Otherwise, for example, 12345 becomes 123.45 and this
        // returns "123".
        val value = totalPrice?.displayPrice ?: return "00"
        // `String.format` uses the default locale, so the decimal separator may be "." or ",", for
        // example "123,45".
        val valueStr = String.format("%.2f", value / 100.0)

        // Both separators are checked so that the whole part is cut correctly in either locale.
        return if (valueStr.contains(".")) {
            valueStr.substringBefore(".")
        } else {
            valueStr.substringBefore(",")
        }
    }

    /**
     * This pairs with `getTotalPriceCents`. For 12345 it returns ",45", and with no price it
     * returns ",00". The result always starts with a comma, whatever the locale.
     */
    fun getTotalPriceCentsLabel(): String {
        val value = totalPrice?.displayPrice ?: return ",00"
        val valueStr = String.format("%.2f", value / 100.0)

        val suffix = if (valueStr.contains(".")) {
            valueStr.substringAfter(".")
        } else {
            valueStr.substringAfter(",")
        }

        return ",$suffix"
    }

    /**
     * This works like `getTotalPriceCents` but reads `totalPrice.discountedPrice` instead of
     * `displayPrice`.
     */
    fun getRegularPriceCents(): String {
        val value = totalPrice?.discountedPrice ?: return "00"
        val valueStr = String.format("%.2f", value / 100.0)

        return if (valueStr.contains(".")) {
            valueStr.substringBefore(".")
        } else {
            valueStr.substringBefore(",")
        }
    }

    /**
     * This works like `getTotalPriceCentsLabel` but reads `discountedPrice`.
     */
    fun getRegularPriceCentsLabel(): String {
        val value = totalPrice?.discountedPrice ?: return ",00"
        val valueStr = String.format("%.2f", value / 100.0)

        val suffix = if (valueStr.contains(".")) {
            valueStr.substringAfter(".")
        } else {
            valueStr.substringAfter(",")
        }

        return ",$suffix"
    }

    /**
     * A missing price counts as 0. For example, display 900 and discounted 1000 gives true, and
     * equal values give false.
     */
    fun hasDiscount(): Boolean {
        val display = totalPrice?.displayPrice ?: 0
        val discounted = totalPrice?.discountedPrice ?: 0
        return display < discounted
    }

    // Nullable values are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The list is written as a size followed by one presence flag per element, so null
            // elements survive the round trip. A null list is kept distinct from an empty one.
            val size = parcel.readInt()
            ArrayList<AppliedPromotionsItem?>(size).apply {
                for (index in 0 until size) {
                    add(if (parcel.readInt() == 0) null else AppliedPromotionsItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * The write order must match the Parcel constructor field by field. Any reordering makes reads
     * pick up the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalPriceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPriceStr.writeToParcel(parcel, flags)
        }
        if (priceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceStr.writeToParcel(parcel, flags)
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemType)
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        parcel.writeString(id)
        if (appliedPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedPromotions.size)
            for (item in appliedPromotions) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // A local copy is needed because `isFavorite` is a `var`, which Kotlin cannot smart-cast
        // to non-null.
        val favorite = isFavorite
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * CREATOR produces that field.
     */
    companion object CREATOR : Parcelable.Creator<ItemsItem> {
        override fun createFromParcel(parcel: Parcel): ItemsItem = ItemsItem(parcel)
        override fun newArray(size: Int): Array<ItemsItem?> = arrayOfNulls(size)
    }
}
