/*
 * Holds one discover section of the home page response, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two methods must change together. The category list and the visibility Boolean
 * each carry a 0/1 presence marker. Each non-null category item writes itself into the same parcel
 * through its own writeToParcel and is rebuilt by CategoriesItem.CREATOR.
 */
package com.app.gratis.service.retterResponse.getHomePage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomePageDiscover(
    @SerializedName("topCategoryPromotionalText") val topCategoryPromotionalText: String? = null,
    @SerializedName("topCategoryId") val topCategoryId: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem?>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("visibility") val visibility: Boolean? = null,
    @SerializedName("createdOn") val createdOn: String? = null,
    @SerializedName("order") val order: String? = null
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 0 for null, 1 for a present value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.topCategoryPromotionalText)
        out.writeString(this.topCategoryId)
        out.writeString(this.backgroundImage)
        // A null list writes only the 0 marker. A list of two items whose second is null writes 1,
        // 2, then 1 with the first item's fields, then 0.
        if (this.categories == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.categories.size)
            for (i in this.categories!!) {
                if (i == null)
                    out.writeInt(0)
                else {
                    out.writeInt(1)
                    i.writeToParcel(out, flags)
                }

            }
        }
        out.writeString(this.title)
        if (this.visibility == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // After its presence marker the Boolean is stored as an int, 1 for true and 0 for
            // false.
            out.writeInt(if (this.visibility) 1 else 0)
        }
        out.writeString(this.createdOn)
        out.writeString(this.order)
    }


    companion object CREATOR : Parcelable.Creator<HomePageDiscover> {
        override fun createFromParcel(parcel: Parcel): HomePageDiscover {
            // Kotlin evaluates these arguments left to right, so each read takes the next value in
            // the order writeToParcel wrote it.
            return HomePageDiscover(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else {
                    // The count written before the items both sizes the list and bounds the loop,
                    // so items are read until the list reaches that count.
                    val range = parcel.readInt()
                    val arrayList = ArrayList<CategoriesItem?>(range)
                    for (i in 0 until range) {
                        arrayList.add(
                            if (parcel.readInt() == 0) null else CategoriesItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    arrayList
                }, parcel.readString(), if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false

                , parcel.readString(), parcel.readString()
               )
        }

        override fun newArray(size: Int): Array<HomePageDiscover?> {
            return arrayOfNulls(size)
        }
    }

}
