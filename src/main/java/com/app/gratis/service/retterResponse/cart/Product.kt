/*
 * Models a cart product with price totals, image lists, attributes and a derived imageUrl that
 * picks one picture. In the Parcel layout each nullable member is a 0/1 flag, and each list also
 * has a size and a flag for every element. Nested objects write themselves, and the Parcel
 * constructor reads this layout back in the same order.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.app.gratis.service.retterResponse.productDetail.ImagesItem
import com.app.gratis.service.retterResponse.productDetail.ImagesUrls
import com.google.gson.annotations.SerializedName

data class Product(

    @field:SerializedName("totalPriceStr")
    val totalPriceStr: TotalPriceStr? = null,

    @field:SerializedName("totalPrice")
    val totalPrice: TotalPrice? = null,

    @field:SerializedName("images")
    val images: List<ImagesItem?>? = null,


    @field:SerializedName("imageUrls")
    val imageUrls: List<ImagesUrls?>? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null
) : Parcelable {

    /**
     * Uses imageUrls when it has any entry and returns the fileUrl of the entry whose fileName
     * sorts first. Otherwise it returns the id of the images entry whose id sorts first, and it
     * yields an empty string when nothing is found.
     */
    val imageUrl: String
        get() {
            if (imageUrls.orEmpty().isNotEmpty()) {
                // Example: fileNames "b.jpg" and "a.jpg" select the "a.jpg" entry. An entry with a
                // null fileName, or a null entry, sorts first and is chosen, and a null entry
                // gives an empty string.
                val item = imageUrls.orEmpty().sortedWith(ImagesUrlsComparator()).firstOrNull()
                return item?.fileUrl.orEmpty()
            } else {
                val item: ImagesItem? =
                    images.orEmpty().sortedWith(ImagesItemComparator()).firstOrNull()
                return item?.id.orEmpty()
            }
        }

    /**
     * Arguments are evaluated left to right, matching the write order: totalPriceStr, totalPrice,
     * images, imageUrls, attributes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<ImagesItem?>().apply {
            // This reads the count written before the elements. Each element then carries its own
            // null flag, so null entries inside the list are kept.
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else ImagesItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<ImagesUrls?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else ImagesUrls.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalPriceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPriceStr.writeToParcel(parcel, flags)
        }

        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }

        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many flag and element
            // pairs follow.
            parcel.writeInt(images.size)
            for (item in images) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        if (imageUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageUrls.size)
            for (item in imageUrls) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }


        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
