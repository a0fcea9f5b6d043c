/*
 * Wraps a product's image lists and attributes as parsed by Gson, and flattens them into an
 * Android Parcel. Each list is written as a presence flag, then its size, then for each element a
 * flag and, when non-null, that element's own parcel data. Attributes gets a single flag and then
 * its data. ProductCreator reads the same sequence back into ArrayLists, so null lists, empty
 * lists and null elements all survive the round trip.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcelable
import com.app.gratis.service.retterResponse.orderDetail.Attributes
import com.app.gratis.service.retterResponse.orderDetail.ImagesItem
import com.app.gratis.service.retterResponse.productDetail.ImagesUrls
import com.google.gson.annotations.SerializedName

data class Product(
        @field:SerializedName("images")
        private val images: List<ImagesItem?>? = null,

        @field:SerializedName("imageUrls")
        private val imageUrls: List<ImagesUrls?>? = null,

        @field:SerializedName("attributes")
        private val attributes: Attributes? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(`in`: android.os.Parcel) = Product(
                if (`in`.readInt() == 0) null else ArrayList<ImagesItem?>().apply {
                    // The count read here must be the size written before the elements; an images
                    // list of [a, null] appears as 1, 2, 1, a's data, 0.
                    repeat(`in`.readInt()) {
                        // Nested data is read by the element type's CREATOR, so it must consume
                        // exactly what that type's writeToParcel wrote, or every later read from
                        // this Parcel shifts.
                        add(if (`in`.readInt() == 0) null else ImagesItem.CREATOR.createFromParcel(`in`))
                    }
                },
                if (`in`.readInt() == 0) null else ArrayList<ImagesUrls?>().apply {
                    repeat(`in`.readInt()) {
                        add(if (`in`.readInt() == 0) null else ImagesUrls.CREATOR.createFromParcel(`in`))
                    }
                },
                if (`in`.readInt() != 0) Attributes.CREATOR.createFromParcel(`in`) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {

        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            images!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        if (imageUrls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageUrls!!.size)
            imageUrls!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // Attributes comes last both here and in ProductCreator, whose check for a non-zero flag
        // matches the 1 written below.
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attributes!!.writeToParcel(dest, flags)
        }

    }
}
