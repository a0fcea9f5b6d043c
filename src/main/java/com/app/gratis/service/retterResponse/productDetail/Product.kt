/*
 * Holds a product-detail record that Gson fills through the SerializedName keys, and passes it
 * between Android components as a Parcelable. Helper methods derive display values from the raw
 * fields: a color label built from attribute entries, and a filtered, sorted image list that
 * prefers imageUrls over images. writeToParcel and CREATOR must stay in lockstep. Each nullable
 * nested object or list is preceded by a 0/1 presence int, and each list by its size. Fields are
 * written and read in one fixed order, so adding or reordering a field means changing both sides.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashCode cover every constructor field, including the private
 * analytics.
 */
data class Product(
    @SerializedName("analytics") private val analytics: Analytics? = null,
    @SerializedName("images") val images: List<ImagesItem?>? = null,
    @SerializedName("imageUrls") val imageUrls: List<ImagesUrls?>? = null,
    @SerializedName("variantGroupId") val variantGroupId: String? = null,
    @SerializedName("stockStatus") val stockStatus: String? = null,
    @SerializedName("attributes") val attributes: List<AttributesItem?>? = null,
    @SerializedName("badges") val badges: List<BadgeItem?>? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("prices") val prices: Prices? = null
) : Parcelable {
    /**
     * Builds "<shade> <name>" from the colorShadeVariant and colorName attribute values. A missing
     * part is printed as "null" by the template and then stripped, so with only colorName "Red"
     * the result is " Red" with a leading space, and with both it is e.g. "02 Red".
     */
    fun getColorDisplayName(): String {
        // Only empty when neither a color name nor a shade variant is present
        if (attributes?.firstOrNull { it?.key == "colorName" } == null &&
            attributes?.firstOrNull { it?.key == "colorShadeVariant" } == null
        ) {
            // Returns empty when attributes is null or lacks both keys. An entry that is present
            // with a null value still passes this check.
            return ""
        }
        return "${
            attributes?.firstOrNull { it?.key == "colorShadeVariant" }?.value
        } ${
            attributes?.firstOrNull { it?.key == "colorName" }?.value
        }".replace("null", "")
    }

    /**
     * Returns the toString of the first attribute whose key matches, or null when attributes is
     * null, no key matches, or the matching value is null.
     */
    fun getAttributeValue(key: String): String? {
        return attributes?.find { it?.key == key }?.value?.toString()
    }

    /**
     * Returns a new list from imageUrls, or from images when imageUrls is null or empty. Both
     * branches drop null entries, names containing "variant" in any case, and null names, since
     * contains on null yields null rather than false. With both sources absent the list is empty.
     */
    fun getFilteredImageUrls(): List<String> {
        val mImagesList = ArrayList<String>()
        if (imageUrls.isNullOrEmpty()) {
            // sortedWith returns a sorted copy, so the field keeps its order. Nulls and null names
            // sort first here but are filtered out below.
            images?.sortedWith(ImagesItemComparator())?.forEach { image ->
                if (image != null && image.name?.contains("variant", ignoreCase = true) == false) {
                    // This branch collects each image's id. Items without an id are skipped.
                    image.id?.let {
                        mImagesList.add(it)
                    }
                }
            }
        } else {
            imageUrls?.sortedWith(ImagesUrlsComparator())?.forEach { image ->
                if (image != null && image.fileName?.contains("variant", ignoreCase = true) == false) {
                    image.fileUrl?.let {
                        mImagesList.add(it)
                    }
                }
            }
        }

        return mImagesList
    }

    /**
     * Orders by fileName with compareValues, which puts a null item or null fileName before any
     * non-null name, e.g. null < "a.jpg" < "b.jpg".
     */
    class ImagesUrlsComparator : Comparator<ImagesUrls?> {
        override fun compare(o1: ImagesUrls?, o2: ImagesUrls?): Int {
            val name1 = o1?.fileName
            val name2 = o2?.fileName
            return compareValues(name1, name2)
        }
    }

    /**
     * Same ordering as ImagesUrlsComparator, keyed on name instead of fileName.
     */
    class ImagesItemComparator : java.util.Comparator<ImagesItem?> {
        override fun compare(
            o1: ImagesItem?,
            o2: ImagesItem?
        ): Int {
            val name1 = o1?.name
            val name2 = o2?.name
            return compareValues(name1, name2)
        }
    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested object and list gets a presence int first (0 null, 1 present). Lists
     * then write their size and, per element, another 0/1 flag before the element itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (analytics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analytics.writeToParcel(out, flags)
        }
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            for (images1 in images) {
                if (images1 == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    images1.writeToParcel(out, flags)
                }
            }
        }
        if (imageUrls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageUrls.size)
            for (images1 in imageUrls) {
                if (images1 == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    images1.writeToParcel(out, flags)
                }
            }
        }
        // Parcel strings carry their own null encoding, so no flag precedes them.
        out.writeString(variantGroupId)
        out.writeString(stockStatus)
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attributes.size)
            for (item in attributes) {
                // writeParcelable records the class name and handles null itself, so no manual
                // flag is written here. The reader must use readParcelable to match.
                out.writeParcelable(item, flags)
            }
        }
        if (badges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badges.size)
            for (item in badges) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(id)
        if (prices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prices.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product?> = object : Parcelable.Creator<Product?> {
            override fun createFromParcel(parcel: Parcel): Product {
                // Arguments are read in constructor order, which must equal the write order in
                // writeToParcel. A mismatch shifts every later read.
                return Product(
                    if (parcel.readInt() == 0) null else {
                        Analytics.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        // The size is read only after a 1 flag. A stored size of 0 yields an empty
                        // list, not null.
                        val currentSize = parcel.readInt()
                        val currentList = ArrayList<ImagesItem?>(currentSize)
                        var currentItem = 0
                        while (currentItem < currentSize) {
                            currentList.add(if (parcel.readInt() == 0) null
                            else ImagesItem.CREATOR.createFromParcel(parcel)
                            )
                            currentItem++
                        }
                        currentList
                    },
                    if (parcel.readInt() == 0) null else {
                        val currentSize = parcel.readInt()
                        val currentList = ArrayList<ImagesUrls?>(currentSize)
                        var currentItem = 0
                        while (currentItem < currentSize) {
                            currentList.add(if (parcel.readInt() == 0) null
                            else ImagesUrls.CREATOR.createFromParcel(parcel)
                            )
                            currentItem++
                        }
                        currentList
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val currentSize = parcel.readInt()
                        val currentList = ArrayList<AttributesItem?>(currentSize)
                        var currentItem = 0
                        while (currentItem < currentSize) {
                            currentList.add(
                                parcel.readParcelable<AttributesItem>(
                                    Product::class.java.classLoader
                                )
                            )
                            currentItem++
                        }
                        currentList
                    },
                    if (parcel.readInt() == 0) null else {
                        val currentSize = parcel.readInt()
                        val currentList = ArrayList<BadgeItem?>(currentSize)
                        var currentItem = 0
                        while (currentItem < currentSize) {
                            currentList.add(
                                if (parcel.readInt() == 0) null
                                else BadgeItem.CREATOR.createFromParcel(parcel)
                            )
                            currentItem++
                        }
                        currentList
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else Prices.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
