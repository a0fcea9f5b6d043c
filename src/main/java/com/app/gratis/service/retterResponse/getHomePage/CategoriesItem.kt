/*
 * Carries a best-seller or discover category and its subcategories from the home page answer. It
 * is parcelled by hand so it can travel in screen arguments. The subcategory list is framed with
 * presence ints, and each subcategory parcels its own fields.
 */
package com.app.gratis.service.retterResponse.getHomePage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A category of the home page's best-seller and discover sections. Fields are parcelled by
 * position in constructor order, so writeToParcel and createFromParcel must keep that order.
 */
data class CategoriesItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subCategories") val subCategories: List<SubCategoriesItem?>? = null
) : Parcelable {

    /**
     * Returns 0 because nothing written needs special handling, such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The list is written as a marker, then an element count, then a marker before each element,
    // as in HomePageDiscover.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        // Example: the list [x, null] writes 1, 2, 1 followed by x's fields, then 0; a null list
        // writes only 0.
        if (this.subCategories == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.subCategories.size)
            for (i in this.subCategories) {
                if (i == null)
                    out.writeInt(0)
                else {
                    out.writeInt(1)
                    i.writeToParcel(out, flags)
                }
            }
        }
    }

    /**
     * A companion named CREATOR compiles to a static field CREATOR that holds this object, which
     * is the field Parcel looks up. Renaming the companion would hide it from Android.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesItem> {
        override fun createFromParcel(parcel: Parcel): CategoriesItem {
            return CategoriesItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else {
                    // range is the element count written above. The list is pre-sized to it, and
                    // each element is read after its own presence int, where 0 gives null.
                    val range = parcel.readInt()
                    val arrayList = ArrayList<SubCategoriesItem?>(range)
                    for (i in 0 until range) {
                        arrayList.add(
                            if (parcel.readInt() == 0) null else SubCategoriesItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                    arrayList
                }
            )
        }

        /**
         * Gives an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<CategoriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
