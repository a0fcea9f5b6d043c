/*
 * Carries a town, city and district as a Gson request body and as an Android Parcelable.
 * writeToParcel writes the three strings in declaration order, and the creator reads them back in
 * that same order, so the two sequences must change together.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingCompanyRequest(
    @SerializedName("town")
    private val town: String? = null,
    @SerializedName("city")
    private val city: String? = null,
    @SerializedName("district")
    private val district: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(town)
        writeString(city)
        writeString(district)
    }

    class ShippingCompanyRequestCreator : Parcelable.Creator<ShippingCompanyRequest> {
        override fun createFromParcel(src: Parcel) = ShippingCompanyRequest(
            src.readString(),
            src.readString(),
            src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ShippingCompanyRequest>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by
         * reflection when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingCompanyRequest> = ShippingCompanyRequestCreator()
    }
}
