/*
 * Holds the detail of a single order as Gson fills it from JSON, adds helpers that turn its fields
 * into display text and icons, and lets Android pass it between components as a Parcelable. Most
 * display helpers choose between store-pickup data and shipment data by looking at deliveryType.
 * writeToParcel and CREATOR.createFromParcel form one binary format. Both walk the fields in the
 * same order, and both use the same presence flags and list framing. A new field must be added to
 * the constructor, to the writer, to the reader and to the positional constructor call in the
 * reader, each time at the same position.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.cart.AppliedPromotionsItem
import com.app.gratis.utils.DateConverter
import com.google.gson.annotations.SerializedName
import com.selvovo.android.R

/**
 * Every property is nullable and defaults to null, so any JSON key that is absent or explicitly
 * null leaves its property null. The JSON key "returnRequests" is mapped to the property named
 * returns.
 */
data class GetOrderDetailResponse(
    @SerializedName("shipmentAddress") val shipmentAddress: ShipmentAddress? = null,
    @SerializedName("serviceFeeId") val serviceFeeId: String? = null,
    @SerializedName("storeAddress") val storeAddress: StoreAddress? = null,
    @SerializedName("totalPrice") val totalPrice: TotalPrice? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("gratisOrderId") val gratisOrderId: String? = null,
    @SerializedName("trackingUrl") val trackingUrl: String? = null,
    @SerializedName("subOrder") val subOrder: List<SubOrderItem?>? = null,
    @SerializedName("shippingInfo") val shippingInfo: ShippingInfo? = null,
    @SerializedName("invoiceAddress") val invoiceAddress: InvoiceAddress? = null,
    @SerializedName("productCount") val productCount: Int? = null,
    @SerializedName("totalDiscountStr") val totalDiscountStr: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("cargoAccountCode") val cargoAccountCode: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("sourceIP") val sourceIP: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("trackingNumber") val trackingNumber: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("totalPriceStr") val totalPriceStr: TotalPriceStr? = null,
    @SerializedName("updatedBy") val updatedBy: UpdatedBy? = null,
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("contract") val contract: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("orderStatusText") val orderStatusText: String? = null,
    @SerializedName("createdBy") val createdBy: CreatedBy? = null,
    @SerializedName("appliedPromotions") val appliedPromotions: List<AppliedPromotionsItem?>? = null,
    @SerializedName("installmentCount") val installmentCount: Int? = null,
    @SerializedName("invoiceUrl") val invoiceUrl: String? = null,
    @SerializedName("canPartialCancel") val canPartialCancel: Boolean? = null,
    @SerializedName("recipient") val recipient: Recipient? = null,
    @SerializedName("totalDiscount") val totalDiscount: Int? = null,
    @SerializedName("returnRequests") val returns: List<ReturnsItem?>? = null,
    @SerializedName("consignments") val consignments: List<ConsignmentsItem?>? = null,
    @SerializedName("items") val items: List<ItemsItem?>? = null,
    @SerializedName("paymentInfo") val paymentInfo: PaymentInfo? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("storeCode") val storeCode: String? = null,
    @SerializedName("canCancel") val canCancel: Boolean? = null
) : Parcelable {

    // Reformats createdAt from the input pattern to a day, full month name and year pattern. The
    // quoted 'T' and 'Z' in the input pattern are literal characters, not a time zone field. How a
    // null or unparsable createdAt is handled depends on DateConverter.
    fun formattedCreatedAt(): String? =
        DateConverter.convertDate(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy")

    // Only an exact "STORE" selects the store's address text. Any other deliveryType, including
    // null, uses the shipment address. If the chosen address object is null, the result is null.
    fun getDeliveryAddressLine(): String? =
        if (deliveryType == "STORE") storeAddress?.addressText else shipmentAddress?.getAddressText()

    // Builds "neighborhood,district/city" from the same source that getDeliveryAddressLine picks.
    // Kotlin templates print a null part as the text "null", so a null neighborhood with district
    // X and city Y gives "null,X/Y". A missing address gives "null,null/null".
    fun getDeliveryAddressSummary(): String =
        if (deliveryType == "STORE") {
            "${storeAddress?.neighborhood},${storeAddress?.district}/${storeAddress?.city}"
        } else {
            "${shipmentAddress?.getNeighborhood()},${shipmentAddress?.getDistrict()}/${shipmentAddress?.getCity()}"
        }

    // Both branches produce the invoice holder's first and last name joined by one space. With no
    // invoiceAddress the result is "null null".
    fun getInvoiceAddressLine(): String =
        if (deliveryType == "STORE") {
            "${invoiceAddress?.firstName} ${invoiceAddress?.lastName}"
        } else {
            "${invoiceAddress?.firstName} ${invoiceAddress?.lastName}"
        }

    // Uses the same "neighborhood,district/city" layout as getDeliveryAddressSummary, built from
    // the invoice address. Null parts print as "null".
    fun getInvoiceAddressSummary(): String =
        "${invoiceAddress?.neighborhood},${invoiceAddress?.district}/${invoiceAddress?.city}"

    // For store pickup, the name comes from the customer profile. Otherwise it comes from the
    // shipment address. A missing source object prints as "null null".
    fun getProfileAddressLine(): String =
        if (deliveryType == "STORE") {
            "${profile?.firstName} ${profile?.lastName}"
        } else {
            "${shipmentAddress?.getFirstName()} ${shipmentAddress?.getLastName()}"
        }

    fun getTotalPriceText(): String? = totalPriceStr?.getDisplayPrice()

    fun getPaymentInfoText(): String? = paymentInfo?.cardNumber

    // Store pickup always gets the fixed Turkish store-delivery label. Any other deliveryType asks
    // shippingInfo for its method, or returns null when shippingInfo is null.
    fun getShippingLabel(): String? =
        if (deliveryType == "STORE") "Mağazadan Teslimat" else shippingInfo?.getShippingMethod()

    // Looks only at the first return request. The result is an empty string when the list is null
    // or empty, or when its first element is null.
    fun getReturnReason(): String =
        returns?.firstOrNull()?.getReturnCode().orEmpty()

    // Returns null, not false, when invoiceUrl is null. Callers must handle three states: null,
    // true and false.
    fun isInvoiceAvailable(): Boolean? = invoiceUrl?.isNotBlank()

    // Like isInvoiceAvailable, this gives null when the returns list itself is null.
    fun hasReturns(): Boolean? = returns?.isNotEmpty()

    // Adds up qty over every item of every consignment. A null consignment, a null item list, a
    // null item or a null qty adds 0.
    fun getReturnQuantityText(): String {
        var consignmentCount = 0
        // Despite its name, count is one consignment, not a number.
        consignments?.forEach { count ->
            count?.items?.forEach {
                // Example: one consignment with qty 2 and another with qtys 1 and 3 sum to 6.
                consignmentCount += it?.qty ?: 0
            }
        }
        // A zero total gives an empty string. Otherwise the text starts with a space so it can be
        // appended directly. Example: 6 gives " (6 ürün için iade talep edildi)".
        return if (consignmentCount == 0) "" else " ($consignmentCount ürün için iade talep edildi)"
    }

    // The shipment icon set is used only when deliveryType is non-null and does not contain
    // "STORE". A null deliveryType makes the comparison null == false, which is false, so null
    // falls to the store set. Unlike the other helpers, this check uses contains rather than
    // equality. Example: "HOME" selects the cargo set, while "STORE_PICKUP" and null select the
    // store set.
    fun getStatusIcon(): Int? =
        if (deliveryType?.contains("STORE") == false) {
            // Statuses pair up: NEW and NEW_SHIPMENT, IN_TRANSIT and STORE_RECEIVED, DELIVERED and
            // CUSTOMER_RECEIVED each share an icon. CANCELLED and RETURNED share the cancel image.
            when (status) {
                "NEW" -> R.drawable.ic_summary_state_1
                "NEW_SHIPMENT" -> R.drawable.ic_summary_state_1
                "PROCESSING" -> R.drawable.ic_summary_state_2
                "IN_TRANSIT" -> R.drawable.ic_summary_state_3_cargo
                "STORE_RECEIVED" -> R.drawable.ic_summary_state_3_cargo
                "DELIVERED" -> R.drawable.ic_summary_state_4
                "CUSTOMER_RECEIVED" -> R.drawable.ic_summary_state_4
                "CANCELLED" -> R.drawable.order_cancel_img
                "RETURNED" -> R.drawable.order_cancel_img
                else -> R.drawable.ic_summary_state_1
            }
        } else {
            // Uses the same status pairing as the shipment branch, but with store-specific
            // drawables. Unknown statuses return ic_summary_state_1 in both branches.
            when (status) {
                "NEW" -> R.drawable.ic_summary_state_store_1
                "NEW_SHIPMENT" -> R.drawable.ic_summary_state_store_1
                "PROCESSING" -> R.drawable.ic_summary_state_store_2
                "IN_TRANSIT" -> R.drawable.ic_summary_state_3_store
                "STORE_RECEIVED" -> R.drawable.ic_summary_state_3_store
                "DELIVERED" -> R.drawable.ic_summary_state_store_4
                "CUSTOMER_RECEIVED" -> R.drawable.ic_summary_state_store_4
                "CANCELLED" -> R.drawable.order_cancel_img
                "RETURNED" -> R.drawable.order_cancel_img
                else -> R.drawable.ic_summary_state_1
            }
        }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Every nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested objects write a flag and then their own fields. The reader only stays in step if
        // each nested type reads back exactly what its writeToParcel wrote.
        if (shipmentAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shipmentAddress.writeToParcel(out, flags)
        }
        // writeString records null itself, so strings need no separate presence flag. The reader
        // uses readString at the matching position.
        out.writeString(serviceFeeId)
        if (storeAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            storeAddress.writeToParcel(out, flags)
        }
        if (totalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            totalPrice.writeToParcel(out, flags)
        }
        out.writeString(orderId)
        out.writeString(gratisOrderId)
        out.writeString(trackingUrl)
        // A list is written as a presence flag, then its size, then a per-element flag followed by
        // the element. Example: [a, null] becomes 1, 2, 1, a's fields, 0.
        if (subOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subOrder.size)
            for (item in subOrder) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (shippingInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippingInfo.writeToParcel(out, flags)
        }
        if (invoiceAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            invoiceAddress.writeToParcel(out, flags)
        }
        // A nullable Int uses two ints, a flag and then the value. A null value writes only the
        // flag, so the reader must check the flag before reading the value.
        if (productCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productCount)
        }
        out.writeString(totalDiscountStr)
        out.writeString(platform)
        out.writeString(cargoAccountCode)
        out.writeString(createdAt)
        out.writeString(sourceIP)
        out.writeString(storeName)
        out.writeString(trackingNumber)
        out.writeString(updatedAt)
        if (totalPriceStr == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            totalPriceStr.writeToParcel(out, flags)
        }
        if (updatedBy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            updatedBy.writeToParcel(out, flags)
        }
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile.writeToParcel(out, flags)
        }
        out.writeString(contract)
        out.writeString(deliveryType)
        // A nullable Boolean is a presence flag followed by 1 for true or 0 for false.
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (active) 1 else 0)
        }
        out.writeString(orderStatusText)
        if (createdBy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            createdBy.writeToParcel(out, flags)
        }
        // Uses the same list framing as subOrder. Here the elements are promotion items from the
        // cart package, written with their own writeToParcel.
        if (appliedPromotions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(appliedPromotions.size)
            for (item in appliedPromotions) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (installmentCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(installmentCount)
        }
        out.writeString(invoiceUrl)
        if (canPartialCancel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canPartialCancel) 1 else 0)
        }
        if (recipient == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recipient.writeToParcel(out, flags)
        }
        if (totalDiscount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalDiscount)
        }
        // The returns list is written at its position in the constructor, which is the spot where
        // the JSON key "returnRequests" sits.
        if (returns == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(returns.size)
            for (item in returns) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (consignments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(consignments.size)
            for (item in consignments) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (paymentInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentInfo.writeToParcel(out, flags)
        }
        out.writeString(status)
        out.writeString(storeCode)
        // canCancel is the final field. Anything written after it must also be read after the
        // canCancel read in createFromParcel.
        if (canCancel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canCancel) 1 else 0)
        }
    }

    // Android's Parcelable machinery requires a static field named CREATOR of type
    // Parcelable.Creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOrderDetailResponse> = object : Parcelable.Creator<GetOrderDetailResponse> {
            // Reads the fields back in exactly the order writeToParcel wrote them. Reading even
            // one int out of order shifts every later value and corrupts the rest of the object.
            override fun createFromParcel(parcel: Parcel): GetOrderDetailResponse {
                // A flag of 0 means null. Any other value means the nested object follows and its
                // own CREATOR consumes it.
                val shipmentAddress =
                    if (parcel.readInt() == 0) null else ShipmentAddress.CREATOR.createFromParcel(parcel)
                val serviceFeeId = parcel.readString()
                val storeAddress =
                    if (parcel.readInt() == 0) null else StoreAddress.CREATOR.createFromParcel(parcel)
                val totalPrice =
                    if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel)
                val orderId = parcel.readString()
                val gratisOrderId = parcel.readString()
                val trackingUrl = parcel.readString()
                // Declared without an initializer so each branch of the if below can assign it
                // exactly once.
                val subOrder: ArrayList<SubOrderItem?>?
                if (parcel.readInt() == 0) {
                    subOrder = null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized with the count read from the parcel. Each loop pass
                    // then reads one element flag plus, when the flag is nonzero, the element
                    // itself.
                    subOrder = ArrayList(size)
                    for (index in 0 until size) {
                        subOrder.add(if (parcel.readInt() == 0) null else SubOrderItem.CREATOR.createFromParcel(parcel))
                    }
                }
                val shippingInfo =
                    if (parcel.readInt() == 0) null else ShippingInfo.CREATOR.createFromParcel(parcel)
                val invoiceAddress =
                    if (parcel.readInt() == 0) null else InvoiceAddress.CREATOR.createFromParcel(parcel)
                // The first readInt is the presence flag. The second, read only when the flag is
                // nonzero, is the value. Swapping or merging these two reads would misalign
                // everything after.
                val productCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val totalDiscountStr = parcel.readString()
                val platform = parcel.readString()
                val cargoAccountCode = parcel.readString()
                val createdAt = parcel.readString()
                val sourceIP = parcel.readString()
                val storeName = parcel.readString()
                val trackingNumber = parcel.readString()
                val updatedAt = parcel.readString()
                val totalPriceStr =
                    if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel)
                val updatedBy = if (parcel.readInt() == 0) null else UpdatedBy.CREATOR.createFromParcel(parcel)
                val profile = if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
                val contract = parcel.readString()
                val deliveryType = parcel.readString()
                // The stored int maps back to true for any nonzero value and false for 0, which
                // mirrors the 1 or 0 that the writer produced.
                val active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val orderStatusText = parcel.readString()
                val createdBy = if (parcel.readInt() == 0) null else CreatedBy.CREATOR.createFromParcel(parcel)
                val appliedPromotions: ArrayList<AppliedPromotionsItem?>?
                if (parcel.readInt() == 0) {
                    appliedPromotions = null
                } else {
                    val size = parcel.readInt()
                    appliedPromotions = ArrayList(size)
                    for (index in 0 until size) {
                        appliedPromotions.add(
                            if (parcel.readInt() == 0) null else AppliedPromotionsItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                val installmentCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val invoiceUrl = parcel.readString()
                val canPartialCancel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val recipient = if (parcel.readInt() == 0) null else Recipient.CREATOR.createFromParcel(parcel)
                val totalDiscount = if (parcel.readInt() == 0) null else parcel.readInt()
                val returns: ArrayList<ReturnsItem?>?
                if (parcel.readInt() == 0) {
                    returns = null
                } else {
                    val size = parcel.readInt()
                    returns = ArrayList(size)
                    for (index in 0 until size) {
                        returns.add(if (parcel.readInt() == 0) null else ReturnsItem.CREATOR.createFromParcel(parcel))
                    }
                }
                val consignments: ArrayList<ConsignmentsItem?>?
                if (parcel.readInt() == 0) {
                    consignments = null
                } else {
                    val size = parcel.readInt()
                    consignments = ArrayList(size)
                    for (index in 0 until size) {
                        consignments.add(
                            if (parcel.readInt() == 0) null else ConsignmentsItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                val items: ArrayList<ItemsItem?>?
                if (parcel.readInt() == 0) {
                    items = null
                } else {
                    val size = parcel.readInt()
                    items = ArrayList(size)
                    for (index in 0 until size) {
                        items.add(if (parcel.readInt() == 0) null else ItemsItem.CREATOR.createFromParcel(parcel))
                    }
                }
                val paymentInfo =
                    if (parcel.readInt() == 0) null else PaymentInfo.CREATOR.createFromParcel(parcel)
                val status = parcel.readString()
                val storeCode = parcel.readString()
                val canCancel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Arguments are positional and follow the declaration order of the primary
                // constructor. Many neighbours are Strings, so swapping two of them would still
                // compile but silently mix up the values.
                return GetOrderDetailResponse(
                    shipmentAddress, serviceFeeId, storeAddress, totalPrice, orderId, gratisOrderId, trackingUrl,
                    subOrder, shippingInfo, invoiceAddress, productCount, totalDiscountStr, platform,
                    cargoAccountCode, createdAt, sourceIP, storeName, trackingNumber, updatedAt, totalPriceStr,
                    updatedBy, profile, contract, deliveryType, active, orderStatusText, createdBy,
                    appliedPromotions, installmentCount, invoiceUrl, canPartialCancel, recipient, totalDiscount,
                    returns, consignments, items, paymentInfo, status, storeCode, canCancel
                )
            }

            // Returns an array of the requested length in which every slot is null. This is what
            // Parcelable.Creator needs when a typed array is unparceled.
            override fun newArray(size: Int) = arrayOfNulls<GetOrderDetailResponse>(size)
        }
    }
}
