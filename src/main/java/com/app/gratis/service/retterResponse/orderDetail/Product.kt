/*
 * Groups an order product's image list, image URL list and attributes, as decoded by Gson, and
 * converts them to and from an Android Parcel. Each nested value delegates to its own
 * writeToParcel and CREATOR, so Product's layout relies on those types reading back exactly what
 * they wrote. The constructor must mirror writeToParcel step by step.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable

import com.app.gratis.service.retterResponse.productDetail.ImagesUrls
import com.google.gson.annotations.SerializedName

data class Product(

        @field:SerializedName("images")
        val images: List<ImagesItem?>? = null,

        @field:SerializedName("imageUrls")
        val imageUrls: List<ImagesUrls?>? = null,

        @field:SerializedName("attributes")
        val attributes: Attributes? = null
) : Parcelable {
    // Each list is a presence flag, then its size, then a presence flag before every element
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // The List builder calls this lambda once per index, so the size read just before
                // decides how many element flags are consumed; a null element keeps its place in
                // the list.
                if (parcel.readInt() == 0) null else ImagesItem.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                if (parcel.readInt() == 0) null else ImagesUrls.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to expect; for
            // example, the list [a, null] writes 1, 2, 1, then a's data, then 0.
            parcel.writeInt(images.size)
            for (image in images) {
                if (image == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    image.writeToParcel(parcel, flags)
                }
            }
        }
        if (imageUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageUrls.size)
            for (imageUrl in imageUrls) {
                if (imageUrl == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    imageUrl.writeToParcel(parcel, flags)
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

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
