/*
 * Holds a product category as a mutable Room row in the Category table and lets it travel in a
 * Parcel. Two constructors map API CategoriesItem and SubCategoriesItem objects the same way: a
 * missing id falls back to a fixed default, active is always true, and haveChild is true only for
 * a non-empty subcategory list and null when the list is absent. writeToParcel and
 * createFromParcel walk the twelve fields in one shared order.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.app.gratis.core.BaseEntity
import com.app.gratis.service.retterResponse.category.CategoriesItem
import com.app.gratis.service.retterResponse.category.SubCategoriesItem

@Entity(tableName = "Category")
data class CategoryEntity(
        @PrimaryKey
        var id: String = "-1",
        var longDescription: String? = null,
        var displayName: String? = null,
        var active: Boolean? = null,
        var description: String? = null,
        var creationDate: String? = null,
        var route: String? = null,
        var repositoryId: String? = null,
        var parentCategory: Long? = null,
        var haveChild: Boolean? = null,
        var dimensionId: String? = null,
        var categoryPath: String? = null
) : BaseEntity(), Parcelable {

    // parentCategory is -1 for root categories or when no parent id is given
    constructor(item: CategoriesItem?) : this(
        item?.id ?:"1903",
        displayName = item?.name,
        active = true,
        parentCategory = item?.parentId?.let { if(it == "root") -1 else it.toLong() } ?: -1L,
        haveChild = item?.subCategories?.let { if(it.isEmpty()) false else true }
    )

    /**
     * Example: parentId "42" gives 42, "root" or a null parentId gives -1, and any other
     * non-numeric parentId makes toLong throw NumberFormatException.
     */
    constructor(item: SubCategoriesItem?) : this(
        item?.id ?: "1903",
        displayName = item?.name,
        active = true,
        parentCategory = item?.parentId?.let { if(it == "root") -1 else it.toLong() } ?: -1L,
        haveChild = item?.subCategories?.let { if(it.isEmpty()) false else true }
    )

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-null, so the !! on the first readString in createFromParcel holds for parcels
        // written here.
        parcel.writeString(id)
        parcel.writeString(longDescription)
        parcel.writeString(displayName)
        // Copying the var into a local lets the compiler smart-cast it after the null check.
        val activeValue = active
        if (activeValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activeValue) 1 else 0)
        }
        parcel.writeString(description)
        parcel.writeString(creationDate)
        parcel.writeString(route)
        parcel.writeString(repositoryId)
        val parentValue = parentCategory
        if (parentValue == null) {
            parcel.writeInt(0)
        } else {
            // Example: parentCategory 42 writes the int 1 and then the long 42, while null writes
            // only 0.
            parcel.writeInt(1)
            parcel.writeLong(parentValue)
        }
        val haveChildValue = haveChild
        if (haveChildValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (haveChildValue) 1 else 0)
        }
        parcel.writeString(dimensionId)
        parcel.writeString(categoryPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            // Arguments are positional, so their order must match the write order; each nullable
            // field reads its presence flag before deciding whether to read the value.
            return CategoryEntity(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
