/*
 * Models one consignment of an order detail: Gson fills the nullable fields from the JSON keys in
 * the SerializedName annotations, and the Parcelable code lets the object travel in a Parcel. The
 * helper members turn the raw flags, items, status and delivery type into UI choices: which label
 * to show, whether a cancel or return action is offered and which drawable marks the status.
 * Writing and reading must walk the fields in the same order with the same null markers.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selvovo.android.R

data class ConsignmentsItem(
    @field:SerializedName("trackingUrl")
    val trackingUrl: String? = null,

    @field:SerializedName("invoiceUrl")
    val invoiceUrl: String? = null,

    @field:SerializedName("canReturn")
    val canReturn: Boolean? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("trackingNumber")
    val trackingNumber: String? = null,

    @field:SerializedName("items")
    val items: List<ItemsItem?>? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("deliveryType")
    val deliveryType: String? = null,

    @field:SerializedName("canCancel")
    val canCancel: Boolean? = null,

    @field:SerializedName("canPartialCancel")
    val canPartialCancel: Boolean? = null,

    @field:SerializedName("orderStatusText")
    val statusText: String? = null
) : Parcelable {

    /**
     * Rebuilds the object by reading back exactly what writeToParcel wrote, in the same order.
     * Each nullable Boolean is a presence int then a value int, so 0 gives null and 1,0 gives
     * false. The items list is a presence int, a count, then for each element a presence int
     * followed by that ItemsItem's own data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ArrayList<ItemsItem?>().apply { repeat(parcel.readInt()) { add(parcel.readInt().let { if (it == 0) null else ItemsItem.CREATOR.createFromParcel(parcel) }) } } },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    /**
     * Has three outcomes: null when trackingUrl is null, false when it is empty, true otherwise,
     * so callers must handle the null case.
     */
    fun hasTrackingUrl(): Boolean? {
        return trackingUrl?.isNotEmpty()
    }

    /**
     * Unlike hasTrackingUrl this never returns null; null and empty both give false.
     */
    fun hasInvoiceUrl(): Boolean {
        return invoiceUrl.isNullOrEmpty().not()
    }

    /**
     * Counts null items and null quantities as 0, and a null or empty list also gives true; items
     * with qty 2 and null total 2, giving false.
     */
    fun hasZeroQuantity(): Boolean {
        var total = 0
        items?.forEach { item ->
            total += item?.qty ?: 0
        }
        return total == 0
    }

    /**
     * Only an explicit canCancel of false selects the first label; null and true both select the
     * second.
     */
    val actionText: String
        get() = if (canCancel == false) "İade Talebi Oluştur" else "Siparişi İptal Et"

    val conditionsLinkText: String
        get() = if (canCancel == false) "İade Koşulları Neler?" else "İptal Koşulları Neler?"

    /**
     * Needs canCancel or canReturn to be exactly true, so null flags count as not allowed, and the
     * item quantities must not total zero.
     */
    val isActionAvailable: Boolean
        get() = (canCancel == true || canReturn == true) && hasZeroQuantity().not()

    /**
     * A null trackingNumber is inserted by the string template as the text null.
     */
    fun getTrackingLabel(): String = "Takip No: $trackingNumber"

    /**
     * Uses the first icon set when deliveryType is present and lacks STORE, and the store icon set
     * otherwise, including when deliveryType is null. Every branch returns a drawable, so despite
     * the nullable return type the result is never null.
     */
    fun getStatusIconRes(): Int? {
        return if (deliveryType?.contains("STORE") == false) {
            when (status) {
                "CUSTOMER_RECEIVED" -> R.drawable.ic_summary_state_4
                "NEW_SHIPMENT" -> R.drawable.ic_summary_state_1
                "DELIVERED" -> R.drawable.ic_summary_state_4
                "CANCELLED" -> R.drawable.order_cancel_img
                "NEW" -> R.drawable.ic_summary_state_1
                "RETURNED" -> R.drawable.order_cancel_img
                "PROCESSING" -> R.drawable.ic_summary_state_2
                "IN_TRANSIT" -> R.drawable.ic_summary_state_3_cargo
                "STORE_RECEIVED" -> R.drawable.ic_summary_state_3_cargo
                else -> R.drawable.ic_summary_state_1
            }
        } else {
            // Unrecognised statuses here fall back to the same ic_summary_state_1 icon as the
            // other branch, not a store icon.
            when (status) {
                "CUSTOMER_RECEIVED" -> R.drawable.ic_summary_state_store_4
                "NEW_SHIPMENT" -> R.drawable.ic_summary_state_store_1
                "DELIVERED" -> R.drawable.ic_summary_state_store_4
                "CANCELLED" -> R.drawable.order_cancel_img
                "NEW" -> R.drawable.ic_summary_state_store_1
                "RETURNED" -> R.drawable.order_cancel_img
                "PROCESSING" -> R.drawable.ic_summary_state_store_2
                "IN_TRANSIT" -> R.drawable.ic_summary_state_3_store
                "STORE_RECEIVED" -> R.drawable.ic_summary_state_3_store
                else -> R.drawable.ic_summary_state_1
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingUrl)
        dest.writeString(invoiceUrl)
        if (canReturn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canReturn) 1 else 0)
        }
        dest.writeString(id)
        dest.writeString(trackingNumber)
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(status)
        dest.writeString(deliveryType)
        if (canCancel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canCancel) 1 else 0)
        }
        if (canPartialCancel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canPartialCancel) 1 else 0)
        }
        dest.writeString(statusText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsignmentsItem> = object : Parcelable.Creator<ConsignmentsItem> {
            override fun createFromParcel(parcel: Parcel): ConsignmentsItem {
                return ConsignmentsItem(parcel)
            }

            override fun newArray(size: Int): Array<ConsignmentsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
