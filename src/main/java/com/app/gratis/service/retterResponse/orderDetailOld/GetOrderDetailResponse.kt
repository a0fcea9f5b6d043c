/*
 * Holds the order detail payload that Gson builds from a JSON response, with each property bound
 * to its JSON key through @SerializedName rather than through the Kotlin name. Nested objects such
 * as addresses, prices, sub-orders, items, returns and promotions are typed with classes from the
 * cart and orderDetail response packages, so one JSON document fills the whole tree in a single
 * parse. The class is also Parcelable, so a parsed instance can be put in an Intent or Bundle and
 * rebuilt on the other side without parsing the JSON again.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcelable
import com.app.gratis.service.retterResponse.cart.AppliedPromotionsSummaryItem
import com.app.gratis.service.retterResponse.orderDetail.CreatedBy
import com.app.gratis.service.retterResponse.orderDetail.InvoiceAddress
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.service.retterResponse.orderDetail.PaymentInfo
import com.app.gratis.service.retterResponse.orderDetail.Profile
import com.app.gratis.service.retterResponse.orderDetail.ReturnsItem
import com.app.gratis.service.retterResponse.orderDetail.ShipmentAddress
import com.app.gratis.service.retterResponse.orderDetail.ShippingInfo
import com.app.gratis.service.retterResponse.orderDetail.StoreAddress
import com.app.gratis.service.retterResponse.orderDetail.SubOrderItem
import com.app.gratis.service.retterResponse.orderDetail.TotalPrice
import com.app.gratis.service.retterResponse.orderDetail.TotalPriceStr
import com.app.gratis.service.retterResponse.orderDetail.UpdatedBy
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a null default, so on the JVM Kotlin also emits a no-argument
 * constructor, and Gson can create the object with it. A key that is missing from the JSON, or
 * sent as null, leaves its property null. The list properties can be null as a whole and can also
 * hold null entries, so a reader has to check both the list and each element. Parcelize generates
 * the write and read code from these constructor properties in the order they are declared, so
 * every nested type must be one that Parcelize can write.
 */
@Parcelize
data class GetOrderDetailResponse(

	@SerializedName("shipmentAddress")
	private val shipmentAddress: ShipmentAddress?=null,

	@SerializedName("storeAddress")
	private val storeAddress: StoreAddress?=null,

	@SerializedName("orderStatusText")
	private val orderStatusText: String?=null,

	@SerializedName("trackingNumber")
	private val trackingNumber: String?=null,

	@SerializedName("totalPrice")
	private val totalPrice: TotalPrice?=null,

	@SerializedName("orderId")
	private val orderId: String?=null,

	@SerializedName("gratisOrderId")
	private val gratisOrderId: String?=null,

	@SerializedName("subOrder")
	private val subOrder: List<SubOrderItem?>?=null,

	@SerializedName("shippingInfo")
	private val shippingInfo: ShippingInfo?=null,

	@SerializedName("invoiceAddress")
	private val invoiceAddress: InvoiceAddress?=null,

	@SerializedName("productCount")
	private val productCount: Int?=null,

	@SerializedName("totalDiscountStr")
	private val totalDiscountStr: String?=null,

	@SerializedName("platform")
	private val platform: String?=null,

	@SerializedName("createdAt")
	private val createdAt: String?=null,

	@SerializedName("sourceIP")
	private val sourceIP: String?=null,

	@SerializedName("storeName")
	private val storeName: String?=null,

	@SerializedName("invoiceUrl")
	private val invoiceUrl: String?=null,

	@SerializedName("trackingUrl")
	private val trackingUrl: String?=null,

	@SerializedName("contract")
	private val contract: String?=null,

	@SerializedName("updatedAt")
	private val updatedAt: String?=null,

	@SerializedName("totalPriceStr")
	private val totalPriceStr: TotalPriceStr?=null,

	@SerializedName("updatedBy")
	private val updatedBy: UpdatedBy?=null,

	@SerializedName("profile")
	private val profile: Profile?=null,

	@SerializedName("deliveryType")
	private val deliveryType: String?=null,

	@SerializedName("active")
	private val active: Boolean?=null,

	@SerializedName("createdBy")
	private val createdBy: CreatedBy?=null,

	@SerializedName("appliedPromotions")
	private val appliedPromotions: List<AppliedPromotionsSummaryItem?>?=null,

	@SerializedName("installmentCount")
	private val installmentCount: Int?=null,

	@SerializedName("totalDiscount")
	private val totalDiscount: Int?=null,

	@SerializedName("returns")
	private val returns: List<ReturnsItem?>?=null,

	@SerializedName("items")
	private val items: List<ItemsItem?>?=null,

	@SerializedName("paymentInfo")
	private val paymentInfo: PaymentInfo?=null,

	@SerializedName("status")
	private val status: String?=null,

	@SerializedName("storeCode")
	private val storeCode: String?=null
) : Parcelable
