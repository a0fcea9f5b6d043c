/*
 * Carries a name and an optional integer price, mapped by Gson and passed through a Parcel. The
 * price goes behind a presence flag so that null is kept, and the creator reads the fields in the
 * order writeToParcel writes them.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CargoCompanyInfo(

    @SerializedName("price") val price: Int? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A price of 250 writes 1 then 250, and a null price writes only 0.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price)
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CargoCompanyInfo> = CargoCompanyInfoCreator()
    }

    class CargoCompanyInfoCreator : Parcelable.Creator<CargoCompanyInfo> {
        override fun createFromParcel(source: Parcel): CargoCompanyInfo {
            return CargoCompanyInfo(
                price = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString()
            )
        }

        override fun newArray(size: Int): Array<CargoCompanyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
