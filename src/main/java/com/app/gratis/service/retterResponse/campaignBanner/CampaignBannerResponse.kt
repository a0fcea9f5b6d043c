/*
 * Holds the list of campaign page banners parsed from JSON by Gson and lets it travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay mirror
 * images, and each banner's own fields are written by CampaignPageBannersItem.writeToParcel and
 * read back through its CREATOR.
 */
package com.app.gratis.service.retterResponse.campaignBanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignBannerResponse(
    @SerializedName("campaignPageBanners")
    val campaignPageBanners: List<CampaignPageBannersItem?>? = null,
) : Parcelable {
    /**
     * Reads the layout that writeToParcel produces: a first int of 0 means a null list, and
     * otherwise a count follows, with each entry carrying its own 0/1 flag before its fields.
     */
    constructor(source: Parcel) : this(source.readInt().let { isN ->
        if (isN == 0) null else {
            val n = source.readInt()
            ArrayList<CampaignPageBannersItem?>(n).apply {
                repeat(n) {
                    add(if (source.readInt() == 0) null else CampaignPageBannersItem.CREATOR.createFromParcel(
                        source))
                }
            }
        }
    })

    /**
     * For the list [item, null] this writes 1, 2, 1, then the item's fields, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (campaignPageBanners == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(campaignPageBanners.size)
            campaignPageBanners.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignBannerResponse> =
            object : Parcelable.Creator<CampaignBannerResponse> {
                override fun createFromParcel(source: Parcel): CampaignBannerResponse =
                    CampaignBannerResponse(source)

                override fun newArray(size: Int): Array<CampaignBannerResponse?> =
                    arrayOfNulls(size)
            }
    }
}
