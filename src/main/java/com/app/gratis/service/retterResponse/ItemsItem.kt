/*
 * Models one item entry of a JSON response, which Gson fills through the SerializedName keys, and
 * lets that item pass between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Nested price, product and updater objects delegate to their own writeToParcel
 * and CREATOR. Every field is nullable, so each non-String field is preceded by an int presence
 * flag.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemsItem(
    @SerializedName("totalPriceStr")
    val totalPriceStr: TotalPriceStr? = null,
    @SerializedName("returnedQty")
    val returnedQty: Int? = null,
    @SerializedName("priceStr")
    val priceStr: PriceStr? = null,
    @SerializedName("itemType")
    val itemType: String? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("updatedBy")
    val updatedBy: UpdatedBy? = null,
    @SerializedName("totalPrice")
    val totalPrice: TotalPrice? = null,
    @SerializedName("price")
    val price: Price? = null,
    @SerializedName("qty")
    val qty: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable {
    /**
     * Rebuilds an item from a parcel written by writeToParcel. Each argument consumes data in
     * declaration order, and a flag of 0 yields null without reading a value. Reordering a field
     * here or in writeToParcel misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UpdatedBy.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only a 0. Otherwise a 1 comes before the nested object's own data, which the
        // constructor reads with the matching CREATOR.
        if (totalPriceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPriceStr.writeToParcel(parcel, flags)
        }
        if (returnedQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returnedQty)
        }
        if (priceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceStr.writeToParcel(parcel, flags)
        }
        // Strings carry no flag because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(itemType)
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        if (updatedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updatedBy.writeToParcel(parcel, flags)
        }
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
        // qty = 3 writes 1 and then 3, while a null qty writes a single 0, so the reader skips the
        // value read.
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        parcel.writeString(id)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable contract looks up a static field of that name
     * to recreate instances.
     */
    companion object CREATOR : Parcelable.Creator<ItemsItem> {
        override fun createFromParcel(parcel: Parcel): ItemsItem {
            return ItemsItem(parcel)
        }

        override fun newArray(size: Int): Array<ItemsItem?> {
            return arrayOfNulls(size)
        }
    }
}
