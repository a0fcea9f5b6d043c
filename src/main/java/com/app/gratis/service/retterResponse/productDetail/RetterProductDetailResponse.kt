/*
 * Holds a product-detail response parsed by Gson and turns its raw fields into display values for
 * a product screen. These values are prices split into whole and decimal parts, badge texts,
 * attribute lists, variant labels and visibility, and favorite icons. Prices are integers in
 * hundredths, divided by 100 and formatted with two decimals. The favorite flag is the only
 * mutable state, and setFavorite changes what getFavoriteIcon returns. Parcel writing and reading
 * must use the same field order, with a 0/1 presence int before each nullable field.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.selvovo.android.R

data class RetterProductDetailResponse(
    @field:SerializedName("product")
    val product: Product? = null,
    @field:SerializedName("variants")
    val variants: List<VariantsItem?>? = null,
    @field:SerializedName("shareLink")
    val shareLink: String? = null,
    @field:SerializedName("reviewCount")
    val reviewCount: Int? = null,
    @field:SerializedName("reviewAverage")
    val reviewAverage: Double? = null,
    private var isFavorite: Boolean? = false,
) : Parcelable {

    fun setFavorite(favorite: Boolean?) {
        this.isFavorite = favorite
    }

    fun getFavorite(): Boolean? = isFavorite

    /**
     * Returns the translation, not the value, of the first attribute whose key matches.
     */
    private fun getAttributeValue(key: String?): String? {
        return product?.attributes?.find { it?.key == key }?.translation
    }

    // Derived fields
    fun getDisplayName(): String? {
        // Unlike getAttributeValue, this reads the raw value of the displayName attribute and
        // turns it into a string.
        return product?.attributes?.find { it?.key == "displayName" }?.value?.toString()
    }

    fun getSelectedVariantName(): String? {
        if (variants.isNullOrEmpty()) return null
        // The selected variant is the one whose id equals the product id. colorUrl is preferred
        // over color, and the result is null when no variant matches.
        val selectedVariant = variants.find { it?.id == product?.id }
        return selectedVariant?.colorUrl ?: selectedVariant?.color
    }

    fun getRatingAvgRound(): Float? {
        // The attribute value is read as text and parsed, so a value of 4.5 becomes 4.5f. A
        // missing attribute gives null.
        val value = product?.attributes?.find { it?.key == "ratingAvgRound" }?.value?.toString()
        return value?.toDouble()?.toFloat()
    }

    fun getFormattedPrice(): String {
        val discountedPrice = product?.prices?.discountedPrice
        return if (discountedPrice != null && discountedPrice != 0) {
            // Formatting uses the default locale, so 12990 becomes "129.90" or "129,90". Either
            // separator is split off on the next line, giving "129". A null or 0 price gives "0".
            val price = String.format("%.2f", discountedPrice / 100.0)
            if (price.contains(".")) price.substringBefore(".") else price.substringBefore(",")
        } else "0"
    }

    fun getPriceDecimals(): String {
        val discountedPrice = product?.prices?.discountedPrice
        return if (discountedPrice != null && discountedPrice != 0) {
            // Uses the same formatting as getFormattedPrice, but keeps the part after the
            // separator. 12990 gives ",90", and a null or 0 price gives ",00".
            val price = String.format("%.2f", discountedPrice / 100.0)
            "," + if (price.contains(".")) price.substringAfter(".") else price.substringAfter(",")
        } else ",00"
    }

    fun getFavoriteIcon(v: Boolean): Int {
        return if (v) {
            // v chooses between two drawable pairs. In each pair, only isFavorite == true picks
            // the "on" icon, so null counts as not favorite.
            if (isFavorite == true) R.drawable.ic_fav_button_on else R.drawable.ic_fav_off
        } else {
            if (isFavorite == true) R.drawable.ic_favorite_on_detail else R.drawable.ic_favorite_product_detail
        }
    }

    fun getDefaultVariant(): Boolean {
        // A variant counts when it has a size, a color or a colorUrl. getVariantsVisibility and
        // getVariantTypeLabel use the same filter.
        val sizeVariants = variants?.filter {
            !it?.size.isNullOrEmpty() || !it?.color.isNullOrEmpty() || !it?.colorUrl.isNullOrEmpty()
        }
        return if (sizeVariants.isNullOrEmpty()) false else {
            // Checks the first entry of the unfiltered list. The result is true when countable
            // variants exist and that first entry has no size, which is the case where
            // getVariantTypeLabel returns "Renk".
            variants?.firstOrNull()?.size.isNullOrEmpty() == true
        }
    }

    fun hasDiscount(): Boolean {
        // Missing prices count as 0. For example, discounted 8000 with normal 10000 gives true,
        // and a missing discounted price with a positive normal price also gives true.
        return (product?.prices?.discountedPrice ?: 0) < (product?.prices?.normalPrice ?: 0)
    }


    fun hasShippingType(): Boolean {
        // A null product or stockStatus is not equal to "NONE", so the result is true.
        return !product?.stockStatus.equals("NONE")
    }


    fun hasKeywords(): Boolean {
        val keywordAttr = product?.attributes?.find { it?.key == "keywords" }
        // Brackets are stripped, so a value that prints as "[]" counts as having no keywords.
        val keywords = keywordAttr?.value?.toString()?.replace("[", "")?.replace("]", "")
        return !keywords.isNullOrEmpty()
    }

    fun getSalePrice(): String {
        val normalSalePrice = product?.prices?.normalPrice
        return if (normalSalePrice != null && normalSalePrice != 0) {
            val price = String.format("%.2f", normalSalePrice / 100.0)
            if (price.contains(".")) price.substringBefore(".") else price.substringBefore(",")
        } else "0"
    }

    fun getSalePriceDecimals(): String {
        val normalSalePrice = product?.prices?.normalPrice
        return if (normalSalePrice != null && normalSalePrice != 0) {
            val price = String.format("%.2f", normalSalePrice / 100.0)
            "," + if (price.contains(".")) price.substringAfter(".") else price.substringAfter(",")
        } else ",00"
    }

    fun getPlpBadgeText(): String {
        val badges = product?.badges
        if (badges.isNullOrEmpty()) {
            return ""
        }

        // Takes the first badge whose position contains PLP_A2. A literal "null" text is treated
        // the same as a missing one.
        val plpBadgeA2 = badges.find { it?.position?.contains("PLP_A2") == true }
        return if (plpBadgeA2?.text != null && plpBadgeA2.text != "null") {
            plpBadgeA2.text
        } else {
            ""
        }
    }

    fun getPdpBadgeB1Text(): String {
        val badges = product?.badges
        if (badges.isNullOrEmpty()) {
            return ""
        }

        // Get badge with position PDP_B1
        val pdpBadgeB1 = badges.find { it?.position?.contains("PDP_B1") == true }

        // Return text or empty string
        return if (pdpBadgeB1?.text != null && pdpBadgeB1.text != "null") {
            pdpBadgeB1.text
        } else {
            ""
        }
    }


    fun getSelectableAttributes(isTranslation: Boolean): List<String?> {
        val filteredAttributes = mutableListOf<String?>()
        val filteredTranslations = mutableListOf<String?>()

        product?.attributes?.forEach { attribute ->
            val value = attribute?.value?.toString()?.replace("[", "")?.replace("]", "")
            // An attribute is kept only when it is visible and both its bracket-stripped value and
            // its translation are non-blank.
            if (attribute != null && !value.isNullOrBlank() &&
                !attribute.translation.isNullOrBlank() && attribute.visibility == true
            ) {
                filteredAttributes.add(attribute.value.toString().replace("[", "").replace("]", ""))
                // The translation is looked up again by key. With duplicate keys, this gives the
                // first matching attribute's translation, not necessarily this one's.
                filteredTranslations.add(getAttributeValue(attribute.key))
            }
        }

        // Both lists grow in the same step, so index i of one corresponds to index i of the other.
        return if (!isTranslation) filteredAttributes.toList() else filteredTranslations
    }

    fun getReviewCountLabel(): String {
        // A null count is shown as "(0 Yorum)".
        return if (reviewCount != null) "(${reviewCount} Yorum)" else "(0 Yorum)"
    }

    fun getPdpBadgeB5Text(): String {
        val badges = product?.badges
        if (badges.isNullOrEmpty()) {
            return ""
        }

        val pdpBadgeB5 = badges.find { it?.position?.contains("PDP_B5") == true }
        return if (pdpBadgeB5?.text != null && pdpBadgeB5.text != "null") {
            pdpBadgeB5.text
        } else {
            // When there is no usable PDP_B5 badge, this falls back to the PLP_A2 badge text.
            getPlpBadgeText()
        }
    }

    fun getVariantsVisibility(): Int {
        val sizeVariants = variants?.filter {
            !it?.size.isNullOrEmpty() || !it?.color.isNullOrEmpty() || !it?.colorUrl.isNullOrEmpty()
        }
        // Returns GONE for a null or empty list, or when no variant has a size, color or colorUrl.
        return if (sizeVariants.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getVariantTypeLabel(): String {
        val sizeVariants = variants?.filter {
            !it?.size.isNullOrEmpty() || !it?.color.isNullOrEmpty() || !it?.colorUrl.isNullOrEmpty()
        }
        if (sizeVariants.isNullOrEmpty()) return ""
        // The label depends on whether the first variant in the unfiltered list has a size.
        return if (!variants?.firstOrNull()?.size.isNullOrEmpty()) "Beden" else "Renk"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Variants are read as a flag,
     * then a count, then a flag before each item. Reordering either side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else VariantsItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as 0 when null, or as 1 followed by its data. shareLink
     * relies on writeString, which stores null by itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        if (variants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variants.size)
            for (i in variants) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(shareLink)
        if (reviewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewCount)
        }
        if (reviewAverage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(reviewAverage)
        }
        // isFavorite is a mutable property, so it is copied into a local to allow the smart cast
        // from Boolean? to Boolean.
        val favorite = isFavorite
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite) 1 else 0)
        }
    }

    /**
     * The Android Parcelable mechanism looks up the companion named CREATOR to rebuild instances.
     * newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<RetterProductDetailResponse> {
        override fun createFromParcel(parcel: Parcel): RetterProductDetailResponse {
            return RetterProductDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<RetterProductDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
