/*
 * Groups a cart summary, shipment address, profile, recipient, store and type string into one
 * request that Gson can serialize and that can be flattened into a Parcel. writeToParcel writes
 * the six fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * Adding, removing or reordering a field means changing both together.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.app.gratis.service.retterRequest.order.Recipient
import com.app.gratis.service.retterResponse.StoreListItem
import com.app.gratis.service.retterResponse.cart.CartSummary
import com.google.gson.annotations.SerializedName

data class GetAggreementsRequest(
    @SerializedName("cartSummary")
    val cartSummary: CartSummary? = null,

    @SerializedName("shipmentAddress")
    val shipmentAddress: AgreementsAddressItem? = null,

    @SerializedName("profile")
    val profile: Profile? = null,

    @SerializedName("recipient")
    val recipient: Recipient? = null,

    @SerializedName("store")
    val store: StoreListItem? = null,

    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    // Each nullable object is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CartSummary.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AgreementsAddressItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readParcelable(Profile::class.java.classLoader),
        if (parcel.readInt() == 0) null else Recipient.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) StoreListItem.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    /**
     * Four of the nested objects are written inline through their own writeToParcel, with no class
     * name before them. The reader must therefore call each type's CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cartSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, flags)
        }
        if (shipmentAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipmentAddress.writeToParcel(parcel, flags)
        }
        // profile goes through writeParcelable, which also records the class name. The reader
        // therefore uses readParcelable with Profile's class loader rather than a CREATOR.
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeParcelable(profile, flags)
        }
        if (recipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipient.writeToParcel(parcel, flags)
        }
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        // type is written last as a plain string; writeString accepts null, so it needs no
        // presence flag.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAggreementsRequest> {
        override fun createFromParcel(parcel: Parcel): GetAggreementsRequest {
            return GetAggreementsRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetAggreementsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
