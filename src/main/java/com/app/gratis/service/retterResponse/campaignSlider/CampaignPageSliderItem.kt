/*
 * Describes one campaign page slide with the same five fields and the same Parcel layout as the
 * banner item, kept as a separate type. The Parcel constructor must read the fields in the order
 * writeToParcel writes them, or later fields and any list entries after this one come out shifted.
 */
package com.app.gratis.service.retterResponse.campaignSlider

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignPageSliderItem(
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
     * The trailing ints decode order: a first int of 0 means null, and any other value means the
     * next int is the order.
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
        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(order)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignPageSliderItem> =
            object : Parcelable.Creator<CampaignPageSliderItem> {
                override fun createFromParcel(source: Parcel): CampaignPageSliderItem =
                    CampaignPageSliderItem(source)

                override fun newArray(size: Int): Array<CampaignPageSliderItem?> = arrayOfNulls(size)
            }
    }
}
