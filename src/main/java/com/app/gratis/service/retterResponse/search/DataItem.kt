/*
 * A product entry from a search result, filled from JSON by Gson using the serialized field names,
 * that turns its raw values into display strings for a product listing and can be passed between
 * Android components as a Parcelable. Every price getter goes through formatCents, which turns an
 * integer amount in cents into a two-decimal string, and then splits that string at its decimal
 * separator into a whole part and a fraction part. The badge getters share badgeText, which picks
 * the first badge whose position, and sometimes type, matches. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same presence
 * flags, or every later field would be read from the wrong place.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.productDetail.BadgeItem
import com.app.gratis.service.retterResponse.productDetail.ImagesUrls
import com.google.gson.annotations.SerializedName
import com.selvovo.android.R

data class DataItem(
    @field:SerializedName("analytics")
    val analytics: Analytics? = null,

    @field:SerializedName("images")
    val images: List<ImagesItem?>? = null,

    @field:SerializedName("imageUrls")
    val imageUrls: List<ImagesUrls?>? = null,

    @field:SerializedName("stockStatus")
    val stockStatus: String? = null,

    @field:SerializedName("attributes")
    val attributes: Attributes? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("badges")
    val badges: List<BadgeItem?>? = null,

    @field:SerializedName("prices")
    val prices: Prices? = null,

    @field:SerializedName("reviewCount")
    val reviewCount: Int? = null,

    @field:SerializedName("reviewAverage")
    val reviewAverage: Double? = null,

    var isFavorite: Boolean? = null,
) : Parcelable {

    /**
     * String?.equals returns false for a null stockStatus, so a missing status counts as
     * available. Only the exact, case-sensitive value "NONE" marks the item unavailable.
     */
    val isAvailable: Boolean
        get() = !stockStatus.equals("NONE")

    val price: String
        get() {
            // String.format here uses the default locale, so the separator may be "." or ",", and
            // both cases are handled. For example, 12345 formats as "123.45" or "123,45", and this
            // returns "123". A missing or zero price returns "0".
            val rawPrice = formatCents(prices?.discountedPrice) ?: return "0"
            return if (rawPrice.contains(".")) rawPrice.substringBefore(".") else rawPrice.substringBefore(",")
        }

    val priceWithComma: String
        get() {
            // Returns the fraction part after a comma whatever the locale. For example, 12345
            // gives ",45", and a missing or zero price gives ",00".
            val rawPrice = formatCents(prices?.discountedPrice) ?: return ",00"
            return "," + if (rawPrice.contains(".")) rawPrice.substringAfter(".") else rawPrice.substringAfter(",")
        }

    /**
     * Does the same split as price, but on normalPrice, the amount shown struck through.
     */
    val strikePrice: String
        get() {
            val rawPrice = formatCents(prices?.normalPrice) ?: return "0"
            return if (rawPrice.contains(".")) rawPrice.substringBefore(".") else rawPrice.substringBefore(",")
        }

    val strikePriceWithComma: String
        get() {
            val rawPrice = formatCents(prices?.normalPrice) ?: return ",00"
            return "," + if (rawPrice.contains(".")) rawPrice.substringAfter(".") else rawPrice.substringAfter(",")
        }

    /**
     * Matching uses contains, so any position string that includes the slot name matches, not only
     * an exact match.
     */
    val plpA1Badge: String
        get() = badgeText { it != null && it.position?.contains("PLP_A1") == true }

    val plpA4Badge: String
        get() = badgeText { it != null && it.position?.contains("PLP_A4") == true }

    /**
     * The promotion and ERP badges share the PLP_A2 slot and are told apart only by type.
     */
    val promotionBadge: String
        get() = badgeText {
            it != null &&
                    it.position?.contains("PLP_A2") == true &&
                    it.type == "promotion"
        }

    val erpBadge: String
        get() = badgeText {
            it != null &&
                    it.position?.contains("PLP_A2") == true &&
                    it.type == "erp"
        }

    /**
     * A missing price counts as 0, and an unavailable item is never discounted. For example, a
     * discounted price of 900 with a normal price of 1000 gives true, while equal prices give
     * false.
     */
    val isDiscounted: Boolean
        get() = isAvailable && (prices?.discountedPrice ?: 0) < (prices?.normalPrice ?: 0)

    /**
     * Prefers imageUrls and falls back to images only when imageUrls is null or empty. Whichever
     * list is used, it is sorted into a new list by fileName, and the first entry supplies the
     * result. The fallback list yields the image's id, not a URL.
     */
    val imageUrl: String
        get() = if (imageUrls.isNullOrEmpty()) {
            images
                ?.sortedWith(ImagesItemComparator)
                ?.firstOrNull()
                ?.id
                .orEmpty()
        } else {
            imageUrls
                ?.sortedWith(ImagesUrlsComparator)
                ?.firstOrNull()
                ?.fileUrl
                .orEmpty()
        }

    /**
     * A null isFavorite shows the same icon as false.
     */
    val favoriteIcon: Int
        get() = if (isFavorite == true) R.drawable.ic_fav_button_on else R.drawable.ic_fav_off

    /**
     * For example, a reviewCount of 5 gives "(5)", and a null count gives "(0)".
     */
    val reviewCountText: String
        get() = reviewCount?.let { "($it)" } ?: "(0)"

    /**
     * compareValues ranks null lowest, so null elements and elements with a null fileName sort
     * first. If such an element comes first, imageUrl yields an empty string.
     */
    object ImagesItemComparator : Comparator<ImagesItem?> {
        override fun compare(lhs: ImagesItem?, rhs: ImagesItem?): Int {
            return compareValues(lhs?.fileName, rhs?.fileName)
        }
    }

    object ImagesUrlsComparator : Comparator<ImagesUrls?> {
        override fun compare(lhs: ImagesUrls?, rhs: ImagesUrls?): Int {
            return compareValues(lhs?.fileName, rhs?.fileName)
        }
    }

    /**
     * Returns an empty string when there are no badges, when no badge matches, when the matching
     * badge's text is null, or when that text is the literal word "null".
     */
    private fun badgeText(predicate: (BadgeItem?) -> Boolean): String {
        return badges
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull(predicate)
            ?.text
            .takeUnless { it == null || it == "null" }
            ?: ""
    }

    // Formats a price given in cents with two decimals; null when missing or zero.
    private fun formatCents(value: Int?): String? {
        if (value == null || value == 0) return null
        // %.2f rounds to two decimals after dividing by 100, so 5 cents becomes "0.05" or "0,05".
        return java.lang.String.format("%.2f", value.toDouble() / 100)
    }

    /**
     * Each nullable field is preceded by an int flag, 0 for absent and 1 for present. A list
     * writes its flag, then its size, then a flag and the element itself for each entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (i in images.indices) {
                val images_i = images[i]
                if (images_i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    images_i.writeToParcel(dest, flags)
                }
            }
        }
        if (imageUrls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageUrls.size)
            for (i in imageUrls.indices) {
                val imageUrls_i = imageUrls[i]
                if (imageUrls_i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    imageUrls_i.writeToParcel(dest, flags)
                }
            }
        }
        // writeString can carry null itself, so the strings need no presence flag.
        dest.writeString(stockStatus)
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attributes.writeToParcel(dest, flags)
        }
        dest.writeString(id)
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badges.size)
            for (i in badges.indices) {
                val badges_i = badges[i]
                if (badges_i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    badges_i.writeToParcel(dest, flags)
                }
            }
        }
        if (prices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prices.writeToParcel(dest, flags)
        }
        if (reviewCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reviewCount)
        }
        if (reviewAverage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(reviewAverage)
        }
        if (isFavorite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as the int 1 or 0 after its presence flag.
            dest.writeInt(if (isFavorite == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Android finds the static CREATOR field it
     * needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            // Each read mirrors the write in writeToParcel in the same position: the flag comes
            // first, and the value is read only when the flag is nonzero.
            val analytics = if (parcel.readInt() == 0) null else Analytics.CREATOR.createFromParcel(parcel)
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val imagesSize = parcel.readInt()
                // MutableList calls its initializer in index order, so each element's flag and
                // data are read one after another, just as they were written.
                MutableList(imagesSize) {
                    if (parcel.readInt() == 0) null else ImagesItem.CREATOR.createFromParcel(parcel)
                }
            }
            val imageUrls = if (parcel.readInt() == 0) {
                null
            } else {
                val imageUrlsSize = parcel.readInt()
                MutableList(imageUrlsSize) {
                    if (parcel.readInt() == 0) null else ImagesUrls.CREATOR.createFromParcel(parcel)
                }
            }
            val stockStatus = parcel.readString()
            val attributes = if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel)
            val id = parcel.readString()
            val badges = if (parcel.readInt() == 0) {
                null
            } else {
                val badgesSize = parcel.readInt()
                MutableList(badgesSize) {
                    if (parcel.readInt() == 0) null else BadgeItem.CREATOR.createFromParcel(parcel)
                }
            }
            val prices = if (parcel.readInt() == 0) null else Prices.CREATOR.createFromParcel(parcel)
            val reviewCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val reviewAverage = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Any nonzero int read back becomes true.
            val isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return DataItem(
                analytics,
                images,
                imageUrls,
                stockStatus,
                attributes,
                id,
                badges,
                prices,
                reviewCount,
                reviewAverage,
                isFavorite
            )
        }

        /**
         * Returns an array of nulls of the given size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
