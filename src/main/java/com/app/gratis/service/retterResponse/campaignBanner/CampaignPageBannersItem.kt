/*
 * Describes one campaign page banner (filter, image, title, creation time and order) as parsed
 * from JSON and carried in a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so changing one side means making the same change to the other.
 */
package com.app.gratis.service.retterResponse.campaignBanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignPageBannersItem(
    @SerializedName("filter")
    val filter: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("order")
    val order: Int? = null,
) : Parcelable {
    /**
     * writeString already stores null strings, but the nullable Int needs a 0/1 flag, which is
     * read first, just as writeToParcel writes it.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),


        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(filter)
        writeString(image)
        writeString(title)
        writeString(createdOn)
        // An order of 5 writes 1 and then 5, while a null order writes only 0.
        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(order)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignPageBannersItem> =
            object : Parcelable.Creator<CampaignPageBannersItem> {
                override fun createFromParcel(source: Parcel): CampaignPageBannersItem = CampaignPageBannersItem(
                    source)

                override fun newArray(size: Int): Array<CampaignPageBannersItem?> =
                    arrayOfNulls(size)
            }
    }
}
