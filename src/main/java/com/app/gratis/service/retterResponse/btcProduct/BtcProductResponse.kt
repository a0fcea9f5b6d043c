/*
 * Carries an optional nested BtcProducts value parsed from JSON by Gson and moved between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must match: a leading int
 * decides whether BtcProducts' own bytes follow. The getters turn tier fields into non-null
 * strings.
 */
package com.app.gratis.service.retterResponse.btcProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BtcProductResponse (
    @field:SerializedName("btcProducts")
    val btcProducts: BtcProducts? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable nested value
        if (btcProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested value writes its own fields, so the reader must hand the parcel to
            // BtcProducts.CREATOR at this same position.
            btcProducts.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BtcProductResponse> {
        override fun createFromParcel(parcel: Parcel): BtcProductResponse {
            // A flag of 0 gives null; any other value, not only 1, makes the nested fields be read
            // next.
            return BtcProductResponse(
                if (parcel.readInt() == 0) null else BtcProducts.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BtcProductResponse?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Each getter returns an empty string when the group, the tier or the field is null.
     */
    fun getTier1Name() = btcProducts?.tier1?.title ?: ""

    fun getTier2Name() = btcProducts?.tier2?.title ?: ""

    /**
     * Reads tier1's description, not its title.
     */
    fun getTier1Code() = btcProducts?.tier1?.description ?: ""
}
