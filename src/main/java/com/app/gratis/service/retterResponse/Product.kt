/*
 * Holds a product's image lists and attributes parsed by Gson, and lets it be passed through an
 * Android Parcel. For each list, writeToParcel writes a presence flag, then the size, then a
 * per-element flag followed by that element's own parcel data. The attributes follow with a single
 * flag. createFromParcel reads the same sequence back and hands each element to the ImagesItem,
 * ImagesUrls or Attributes creator, so both sides and those nested types must stay in step.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.productDetail.ImagesUrls
import com.google.gson.annotations.SerializedName

data class Product (

	@SerializedName("images") val images : List<ImagesItem?>? = null,
	@SerializedName("imageUrls") val imageUrls : List<ImagesUrls?>? = null,
	@SerializedName("attributes") val attributes : Attributes? = null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For images [a, null] the output is 1, 2, 1, then a's data, then 0, so null entries keep
        // their place in the list.
        if(images == null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(images!!.size)
            for(i in images!!.indices){
                if(images!![i] == null)
                    dest!!.writeInt(0)
                else {
                    dest!!.writeInt(1)
                    images!![i]!!.writeToParcel(dest, flags)
                }
            }
        }
        if(imageUrls == null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            dest.writeInt(imageUrls!!.size)
            for(i in imageUrls!!.indices){
                if(imageUrls!![i] == null)
                    dest!!.writeInt(0)
                else {
                    dest!!.writeInt(1)
                    imageUrls!![i]!!.writeToParcel(dest, flags)
                }
            }
        }
        if(attributes == null)
            dest!!.writeInt(0)
        else {
            dest!!.writeInt(1)
            // The attribute fields are appended inline, so reading must hand Attributes.CREATOR
            // the parcel at exactly this position.
            attributes!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            val images: ArrayList<ImagesItem?>? = if(parcel.readInt() == 0)
                null
            else {
                // This size presizes the list and bounds the loop. A size of 0 gives an empty list
                // rather than null.
                val size = parcel.readInt()
                val list = ArrayList<ImagesItem?>(size)
                for(i in 0 until size)
                    list.add(if(parcel.readInt() == 0) null else ImagesItem.CREATOR.createFromParcel(parcel))
                list
            }
            val imageUrls: ArrayList<ImagesUrls?>? = if(parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                val list = ArrayList<ImagesUrls?>(size)
                for(i in 0 until size)
                    list.add(if(parcel.readInt() == 0) null else ImagesUrls.CREATOR.createFromParcel(parcel))
                list
            }
            // Attributes are read last because they were written last. Reading them earlier would
            // treat image data as their flag.
            val attributes = if(parcel.readInt() != 0) Attributes.CREATOR.createFromParcel(parcel) else null
            return Product(images, imageUrls, attributes)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
