/*
 * Holds one search configuration entry that Gson fills from JSON keys of the same names, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the private Parcel constructor reads them back in exactly that order, so
 * the two must change together whenever a field is added, removed or reordered. The nested lists
 * and the nullable order field start with an int presence flag, so a null survives the round trip.
 * The CREATOR in the companion is what Android uses to rebuild instances.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The counts, limits and display numbers are kept as nullable strings as received, so Gson fills
 * them from string values and leaves null for a missing key.
 */
data class SearchConfigItem(
    @SerializedName("brandsTitle")val brandsTitle: String? = null,
    @SerializedName("popularBrandsTitle")val popularBrandsTitle: String? = null,
    @SerializedName("numberOfProductsToShow")val numberOfProductsToShow: String? = null,
    @SerializedName("defaultPlaceholder")val defaultPlaceholder: String? = null,
    @SerializedName("keywordDisplayNumber")val keywordDisplayNumber: String? = null,
    @SerializedName("popularBrandsCount")val popularBrandsCount: String? = null,
    @SerializedName("brandsDisplayNumber")val brandsDisplayNumber: String? = null,
    @SerializedName("popularCategories")val popularCategories: List<PopularCategoriesItem?>? = null,
    @SerializedName("popularBrands")val popularBrands: List<PopularBrandsItem?>? = null,
    @SerializedName("minCharactersToSearch")val minCharactersToSearch: String? = null,
    @SerializedName("categoriesForBestsellerSearch")val categoriesForBestsellerSearch: String? = null,
    @SerializedName("categoriesDisplayNumber")val categoriesDisplayNumber: String? = null,
    @SerializedName("popularCategoriesCount")val popularCategoriesCount: String? = null,
    @SerializedName("customSearchTerms")val customSearchTerms: List<String>? = null,
    @SerializedName("createdOn")val createdOn: String? = null,
    @SerializedName("customWatermarks")val customWatermarks: List<CustomWatermarks?>? = null,
    @SerializedName("inputMaxLength")val inputMaxLength: String? = null,
    @SerializedName("categoriesTitle")val categoriesTitle: String? = null,
    @SerializedName("stage")val stage: String? = null,
    @SerializedName("popularCategoriesTitle")val popularCategoriesTitle: String? = null,
    @SerializedName("order")val order: Int? = null
) : Parcelable {

    // Reads values in the same sequence that writeToParcel writes them, and a read out of step
    // shifts every later field. For each list, a leading 0 means a null list. Otherwise the next
    // int is the size, and each item is a 0 for null or a 1 followed by the item's own data. For
    // example, the ints 1, 2, 0, 1 then item data give a two-element list whose first entry is
    // null.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt()
            .let { val list = ArrayList<PopularCategoriesItem?>(it); repeat(it) { list.add(if (parcel.readInt() == 0) null else parcelableCreator<PopularCategoriesItem>().createFromParcel(parcel)) }; list } else null,
        if (parcel.readInt() != 0) parcel.readInt()
            .let { val list = ArrayList<PopularBrandsItem?>(it); repeat(it) { list.add(if (parcel.readInt() == 0) null else parcelableCreator<PopularBrandsItem>().createFromParcel(parcel)) }; list } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt()
            .let { val list = ArrayList<CustomWatermarks?>(it); repeat(it) { list.add(CustomWatermarks.CREATOR.createFromParcel(parcel)) }; list } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents() = 0
    // Strings go in directly because writeString accepts null, while the lists and the Int need
    // explicit flags for the reader to tell null apart from a value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brandsTitle); out.writeString(popularBrandsTitle); out.writeString(numberOfProductsToShow)
        out.writeString(defaultPlaceholder); out.writeString(keywordDisplayNumber); out.writeString(popularBrandsCount)
        out.writeString(brandsDisplayNumber)
        if (popularCategories == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(popularCategories.size); popularCategories.forEach { if (it == null) out.writeInt(0) else { out.writeInt(1); it.writeToParcel(out, flags) } } }
        if (popularBrands == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(popularBrands.size); popularBrands.forEach { if (it == null) out.writeInt(0) else { out.writeInt(1); it.writeToParcel(out, flags) } } }
        out.writeString(minCharactersToSearch); out.writeString(categoriesForBestsellerSearch); out.writeString(categoriesDisplayNumber)
        out.writeString(popularCategoriesCount); out.writeStringList(customSearchTerms); out.writeString(createdOn)
        // Watermark entries get no per-item null flag, which matches the reader, since it builds
        // every element straight from the parcel. The !! therefore requires every entry here to be
        // non-null.
        if (customWatermarks == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(customWatermarks.size); customWatermarks.forEach { it!!.writeToParcel(out, flags) } }
        out.writeString(inputMaxLength); out.writeString(categoriesTitle); out.writeString(stage); out.writeString(popularCategoriesTitle)
        // Writing the flag 1 before the value keeps a real order of 0 distinct from a null order.
        if (order == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(order) }
    }

    // newArray returns a null-filled array of the requested size for the framework to populate.
    class ItemCreator : Parcelable.Creator<SearchConfigItem> {
        override fun createFromParcel(parcel: Parcel): SearchConfigItem { return SearchConfigItem(parcel) }
        override fun newArray(size: Int): Array<SearchConfigItem?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchConfigItem> = ItemCreator()
    }
}
