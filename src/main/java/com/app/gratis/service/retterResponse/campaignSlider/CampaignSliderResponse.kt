/*
 * Holds the campaign page slider list parsed from JSON, carries it across a Parcel and offers the
 * slides' image URLs. The Parcel format is a presence flag, a count, then a 0/1 flag per slide
 * followed by the fields CampaignPageSliderItem writes for that slide, and the constructor reads
 * it back in that same order.
 */
package com.app.gratis.service.retterResponse.campaignSlider

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignSliderResponse(
    @SerializedName("campaignPageSlider")
    val campaignPageSlider: List<CampaignPageSliderItem?>? = null,
) : Parcelable {

    /** The slides' images, in the order of campaignPageSlider (a slide without one gives ""). */
    val images: List<String>?
        get() = campaignPageSlider?.map { it?.image.orEmpty() }
    /**
     * A first int of 0 restores a null list, which stays distinct from an empty list, written as 1
     * and then 0.
     */
    constructor(source: Parcel) : this(source.readInt().let { isN ->
        if (isN == 0) null else {
            val n = source.readInt()
            ArrayList<CampaignPageSliderItem?>(n).apply {
                repeat(n) {
                    add(if (source.readInt() == 0) null else CampaignPageSliderItem.CREATOR.createFromParcel(
                        source))
                }
            }
        }
    })

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (campaignPageSlider == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(campaignPageSlider.size)
            campaignPageSlider.forEach {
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
        val CREATOR: Parcelable.Creator<CampaignSliderResponse> =
            object : Parcelable.Creator<CampaignSliderResponse> {
                override fun createFromParcel(source: Parcel): CampaignSliderResponse =
                    CampaignSliderResponse(source)

                override fun newArray(size: Int): Array<CampaignSliderResponse?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Unlike images, this drops null slides and slides with no image, so [slide with a.jpg, null,
     * slide without image] yields just [a.jpg]. A null list gives an empty list, never null.
     */
    fun getImages(): ArrayList<String> {
        val result = arrayListOf<String>()
        campaignPageSlider?.forEach { item ->
            if (item != null) {
                item.image?.let { imageUrl ->
                    result.add(imageUrl)
                }
            }
        }
        return result
    }
}
