/*
 * Models a category node that may hold its own list of child nodes. It is read from JSON through
 * Gson keys and passed between components as a Parcelable. writeToParcel writes the four strings
 * and then the child list, recursing into each non-null child. CREATOR.createFromParcel rebuilds
 * the tree by calling itself for each child in the same order, so a tree of any depth round-trips
 * as long as both methods keep the same field order.
 */
package com.app.gratis.service.retterResponse.getHomePage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategoriesItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("active") val active: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("parentId") val parentId: String? = null,
    @SerializedName("subCategories") val subCategories: List<SubCategoriesItem?>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 0 for null, 1 for a present value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.active)
        out.writeString(this.id)
        out.writeString(this.parentId)
        // A null list writes only the 0 marker, while an empty list writes 1 and a size of 0, so
        // the two read back as different values.
        if (this.subCategories == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.subCategories.size)
            for (i in this.subCategories!!) {
                if (i == null)
                    out.writeInt(0)
                else {
                    out.writeInt(1)
                    i.writeToParcel(out, flags)
                }

            }
        }
    }


    companion object CREATOR : Parcelable.Creator<SubCategoriesItem> {
        override fun createFromParcel(parcel: Parcel): SubCategoriesItem {
            return SubCategoriesItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else {
                    // Each child is read in full, including its own children, before the next
                    // child's marker is read.
                    val range = parcel.readInt()
                    val arrayList = ArrayList<SubCategoriesItem?>(range)
                    for (i in 0 until range) {
                        arrayList.add(
                            if (parcel.readInt() == 0) null else
                                SubCategoriesItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                    arrayList
                }

            )
        }

        override fun newArray(size: Int): Array<SubCategoriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
