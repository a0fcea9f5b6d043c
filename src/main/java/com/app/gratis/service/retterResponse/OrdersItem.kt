/*
 * Holds one order as read from a JSON response by Gson and passed between Android components as a
 * Parcelable. Its helper methods read only the constructor fields and turn them into display
 * values: bold-labelled spans, a summary line, price text, a reformatted date and a status icon.
 * The helper methods keep no state of their own, so they can be called in any order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcelable
import android.text.SpannableStringBuilder
import span.ColoredText
import com.app.gratis.utils.DateConverter
import com.google.gson.annotations.SerializedName
import com.selvovo.android.R
import kotlinx.parcelize.Parcelize
import span.SpanBuilder

/**
 * Every field is nullable with a null default, so keys missing from the JSON simply stay null.
 */
@Parcelize
data class OrdersItem(

    @field:SerializedName("shipmentAddress")
	private val shipmentAddress: ShipmentAddress? = null,

    @field:SerializedName("totalPriceStr")
	private val totalPriceStr: TotalPriceStr? = null,

    @field:SerializedName("orderId")
	val orderId: String? = null,

    @field:SerializedName("gratisOrderId")
	val gratisOrderId: String? = null,

    @field:SerializedName("totalPrice")
	val totalPrice: TotalPrice? = null,

    @field:SerializedName("trackingUrl")
	val trackingUrl: String? = null,

    @field:SerializedName("deliveryType")
	private val deliveryType: String? = null,

    @field:SerializedName("orderStatusText")
	val orderStatusText: String? = null,

    @field:SerializedName("createdAt")
	private val createdAt: String? = null,

    @field:SerializedName("recipient")
	private val recipient: Recipient? = null,

    @field:SerializedName("items")
	val items: List<ItemsItem?>? = null,

    @field:SerializedName("trackingNumber")
	private val trackingNumber: String? = null,

    @field:SerializedName("status")
	val status: String? = null
) : Parcelable {

    /**
     * Only entries whose itemType is "product" count; null entries drop out of the filter, and a
     * null list gives 0.
     */
    private fun countProductItems(): Int {
        return items?.filter { it?.itemType == "product" }?.size ?: 0
    }

    /**
     * Builds the bold "Sipariş No:" label followed by a space and the gratisOrderId.
     */
    fun buildOrderNumberText(): SpannableStringBuilder {
        return SpanBuilder()
            .appendColored(ColoredText("Sipariş No:").bold())
            .append(" $gratisOrderId")
            .build()
    }

    /**
     * Joins the recipient's first and last names with one space after the bold label.
     */
    fun buildRecipientText(): SpannableStringBuilder {
        return SpanBuilder()
            .appendColored(ColoredText("Alıcı:").bold())
            .append("${recipient?.firstName} ${recipient?.lastName}")
            .build()
    }

    /**
     * Adds up returnedQty over product items only, treating a null quantity as 0; for example,
     * quantities 1 and 2 give total 3.
     */
    fun getItemSummary(): String? {
        var total = 0
        items?.filter { it?.itemType == "product" }?.forEach { item ->
            total += item?.returnedQty ?: 0

        }
        // With nothing returned, shows the product count with the status text; otherwise CANCELLED
        // picks the cancellation wording and any other status picks the return-request wording.
        return if (total == 0) {
            "${countProductItems()} $orderStatusText"
        } else {
        if(status == "CANCELLED"){
            "$total ürün iptal edildi"
        }else{
            "$total ürün için iade talep edildi"

        }

        }
    }
    /**
     * Yields null when trackingUrl is null and false when it is an empty string.
     */
    fun getHasTrackingUrl(): Boolean? {
        return trackingUrl?.isNotEmpty()
    }
    fun getTotalPriceText(): String? {
        return "TOPLAM: ${totalPriceStr?.displayPrice}"
    }
    /**
     * Reformats a millisecond UTC timestamp into day, month name and year; a null createdAt is
     * passed on as an empty string.
     */
    fun getFormattedCreatedAt(): String? {
        return DateConverter.convert(
            createdAt ?: "",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd MMMM yyyy"
        )
    }

    /**
     * Groups statuses into four icons; a null or unlisted status falls back to the basket image.
     */
    val statusIcon: Int
        get() = when (status) {
            "DELIVERED", "CUSTOMER_RECEIVED" -> R.drawable.ic_order_delivered
            "CANCELLED", "RETURNED" -> R.drawable.ic_order_cancelled
            "IN_TRANSIT", "STORE_RECEIVED" -> R.drawable.ic_order_inner_cargo_img
            else -> R.drawable.ic_order_inner_basket_img
        }
}
