/*
 * Models one product from a Gson-parsed response: optional image lists, display name, id and
 * prices. firstImageUrl picks one image by sorting with the two fileName comparators. The four
 * format functions split a price held in hundredths into a whole part and a comma-led fractional
 * part. Parcelling must handle the fields in one order in both directions: images, imageUrls,
 * displayName, id, prices.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.productDetail.ImagesUrls
import com.google.gson.annotations.SerializedName

data class ProductsItem(
    @SerializedName("images") val images: List<ImagesItem?>? = null,
    @SerializedName("imageUrls") val imageUrls: List<ImagesUrls?>? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("prices") val prices: Prices? = null
) : Parcelable {

    /**
     * Prefers imageUrls and returns the fileUrl of the entry whose fileName sorts lowest. Only
     * when imageUrls is null or empty does it fall back to images, and then it returns that
     * entry's id. A null entry sorts to the front and yields an empty string, as do missing lists.
     */
    val firstImageUrl: String
        get() {
            return if (!imageUrls.isNullOrEmpty()) {
                // Si imageUrls tiene datos, ordenamos por fileName y tomamos el primero
                val sortedImageUrls = imageUrls.sortedWith(ImagesUrlComparator())
                sortedImageUrls.firstOrNull()?.fileUrl ?: ""
            } else {
                // Si imageUrls está vacío, ordenamos images por fileName y tomamos el primero
                val sortedImages = images?.sortedWith(ImagesItemComparator())
                sortedImages?.firstOrNull()?.id ?: ""
            }
        }

    /**
     * Formats the price in hundredths to two decimals in the default locale, whose separator may
     * be a dot or a comma, and keeps the part before it. For example, 1999 becomes "19.99" or
     * "19,99" and returns "19". With no prices or no normalPrice it returns "00".
     */
    fun formatPrice(): String {
        return prices?.normalPrice?.let { originalPrice ->
            val dollars = String.format("%.2f", originalPrice.toInt() / 100.0)
            if (dollars.contains(".")) dollars.substringBefore(".") else dollars.substringBefore(",")
        } ?: "00"
    }

    /**
     * Uses the same formatting but keeps the two digits after the separator and puts a comma in
     * front: 1999 gives ",99" and 500 gives ",00".
     */
    fun formatPriceWithComma(): String {
        return prices?.normalPrice?.let { originalPrice ->
            val dollars = String.format("%.2f", originalPrice.toInt() / 100.0)
            ","+if (dollars.contains(".")) dollars.substringAfter(".") else dollars.substringAfter(",")
        } ?: ",00"
    }

    /**
     * Mirrors formatPrice for discountedPrice, with the same "00" default.
     */
    fun formatSecondaryPrice(): String {
        return prices?.discountedPrice?.let { originalPrice ->
            val dollars = String.format("%.2f", originalPrice.toInt() / 100.0)
            if (dollars.contains(".")) dollars.substringBefore(".") else dollars.substringBefore(",")
        } ?: "00"
    }

    /**
     * Mirrors formatPriceWithComma for discountedPrice.
     */
    fun formatSecondaryPriceWithComma(): String {
        return prices?.discountedPrice?.let { originalPrice ->
            val dollars = String.format("%.2f", originalPrice.toInt() / 100.0)
            ","+if (dollars.contains(".")) dollars.substringAfter(".") else dollars.substringAfter(",")
        } ?: ",00"
    }

    // Each nullable value is preceded by a 0/1 presence flag, lists also by their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element carries its own flag before its data, so null entries survive the round
            // trip.
            if (parcel.readInt() == 0) null else ImagesItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else ImagesUrls.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Prices.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes flags, sizes and values in exactly the order the Parcel constructor reads them;
     * reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (imageUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageUrls.size)
            imageUrls.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(displayName)
        parcel.writeString(id)
        if (prices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prices.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances; Tier1 and Tier2 call it for each non-null nested product.
     */
    companion object CREATOR : Parcelable.Creator<ProductsItem> {
        override fun createFromParcel(parcel: Parcel): ProductsItem {
            return ProductsItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductsItem?> {
            return arrayOfNulls(size)
        }
    }
}
