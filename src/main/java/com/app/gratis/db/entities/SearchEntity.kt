/*
 * Models search suggestions in the Search table, where displayName plus type must be unique, built
 * from popular categories, search sources, typed text, categories or brands. highlightMatch
 * renders displayName against the transient query, and the Parcelable pair copies every field
 * including rowId and query.
 */
package com.app.gratis.db.entities

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import span.ColoredText
import com.app.gratis.core.BaseEntity
import com.app.gratis.service.retterResponse.PopularCategoriesItem
import com.app.gratis.service.retterResponse.brands.BrandsItem
import com.app.gratis.service.retterResponse.category.SubCategoriesItem
import model.SearchSource
import java.util.Locale
import span.SpanBuilder

/**
 * One search suggestion row, table `Search`. query is the text typed by the user; it only drives
 * highlightMatch and is not stored.
 */
@Entity(tableName = "Search", indices = [Index(value = ["displayName", "type"], unique = true)])
data class SearchEntity(
    var type: String? = null,
    var displayName: String? = "",
    var link: String? = null,
    var id: Int? = null,
    @PrimaryKey(autoGenerate = true) var rowId: Int = 0,
    @Ignore var query: String? = null
) : BaseEntity(), Parcelable {

    /**
     * A null item or title falls back to an empty name; highlightMatch shows these rows without
     * any highlight.
     */
    constructor(item: PopularCategoriesItem?) : this("popularCategory", item?.title ?: "", item?.url)

    constructor(searchSource: SearchSource?, type: String?) : this(
        type,
        searchSource?.displayName ?: "",
        searchSource?.link
    )

    /**
     * The typed text is both name and link, e.g. "lipstick" gives type custom, name lipstick and
     * link lipstick.
     */
    constructor(customType: String?) : this("custom", customType ?: "", customType)

    /**
     * The link takes the form /name-c-id, e.g. name Makeup and id 5 give /Makeup-c-5.
     */
    constructor(category: SubCategoriesItem?) : this(
        "category",
        category?.name,
        "/${category?.name}-c-${category?.id}"
    )

    /**
     * Brand links carry only the id, e.g. id 12 gives -b-12.
     */
    constructor(brand: BrandsItem?) : this(
        "brand",
        brand?.name,
        "-b-${brand?.id}"
    )

    // Builds the display name with the first occurrence of the query highlighted
    fun highlightMatch(): SpannableStringBuilder? {
        if (type.equals("popularCategory")) {
            return SpanBuilder().append(displayName).build()
        }
        // Returns null, not the plain name, when nothing has been typed.
        if (query.isNullOrEmpty()) return null
        else {
            // Both sides are lowercased with the Turkish locale, so a query "i" finds "İ".
            val turkishLocale = Locale("tr", "TR")
            val searchQuery = query.toString().lowercase(turkishLocale)
            return if (displayName?.lowercase(turkishLocale)?.contains(searchQuery) == true) {
                // The index comes from the lowercased name but cuts the original, keeping its
                // casing, e.g. "Red Lipstick" with "lip" splits into "Red ", "Lip", "stick".
                val startIndex = displayName?.lowercase(turkishLocale)?.indexOf(searchQuery)
                if ((startIndex ?: -1) > -1) {
                    val startStr = displayName?.substring(0, startIndex ?: 0)
                    val searchStr = displayName?.substring(startIndex ?: 0, startIndex?.plus(searchQuery.length) ?: 0)
                    val endStr = displayName?.substring(startIndex?.plus(searchQuery.length) ?: 0)
                    // Only the first match is colored.
                    SpanBuilder()
                        .append(startStr)
                        .appendColored(ColoredText(searchStr, Color.parseColor("#E0119D")))
                        .append(endStr)
                        .build()
                } else {
                    SpanBuilder()
                        .append(displayName)
                        .build()
                }
            } else {
                SpanBuilder()
                    .append(displayName)
                    .build()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type)
        writeString(displayName)
        writeString(link)
        // A 1 or 0 flag marks whether an id follows, since writeInt cannot hold null.
        id?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        writeInt(rowId)
        writeString(query)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEntity> = object : Parcelable.Creator<SearchEntity> {
            override fun createFromParcel(parcel: Parcel): SearchEntity = with(parcel) {
                // Arguments evaluate left to right, so the flag is read before the optional id,
                // mirroring writeToParcel.
                SearchEntity(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readInt(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<SearchEntity?> = arrayOfNulls(size)
        }
    }
}
