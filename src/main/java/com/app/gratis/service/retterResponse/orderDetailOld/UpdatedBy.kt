/*
 * Holds three nullable strings, identity, name and id, parsed by Gson and passed through a Parcel
 * in that fixed order.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatedBy(
    @SerializedName("identity")
    val identity: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null
):Parcelable{
    class UpdatedByCreator  : Parcelable.Creator<UpdatedBy> {
        /**
         * Reads identity, name and id in the order writeToParcel writes them. All three are
         * strings, so changing the order on one side would shuffle values between fields without
         * any error.
         */
        override fun createFromParcel(parcel: Parcel) = UpdatedBy(identity = parcel.readString(),name = parcel.readString(),id = parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<UpdatedBy>(size)
    }
    companion object {
        @JvmField
        val CREATOR = UpdatedByCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.identity)
        out.writeString(this.name)
        out.writeString(this.id)
    }
}
