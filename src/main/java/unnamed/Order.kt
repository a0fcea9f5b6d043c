/*
 * Holds one order as an immutable data class: identifiers, creation time, status, prices in
 * numeric and text form, line items, recipient, delivery and tracking details, applied promotions
 * and optional addresses.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Recipient
import com.selvovo.android.core.client.models.TotalPrice

@Keep
data class Order(
    val orderId: String,
    val gratisOrderId: String,
    val createdAt: String,
    val status: OrderStatus?,
    val totalPrice: TotalPrice,
    val storeAddress: StoreAddress?,
    val items: List<ItemGetOrders>,
    val totalPriceStr: PriceStr,
    val orderStatusText: String,
    val trackingUrl: String,
    val trackingNumber: String,
    val recipient: Recipient,
    val deliveryType: DeliveryType,
    val appliedPromotions: List<AppliedPromotionWithIdTag>,
    val isEdepo: Boolean,
    val shipmentAddress: Address?
)
