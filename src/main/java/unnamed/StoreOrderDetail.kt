/*
 * Holds the full details of one store order as an immutable value: prices and discounts,
 * addresses, items, status and audit fields, payment and shipping data, and cancel and return
 * flags. It has no logic of its own, so it is filled only through its constructor. Kotlin
 * generates equals, hashCode, copy and toString from every property. Totals appear both as numbers
 * and as separate strings, and nothing here keeps the two in step.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.CartSummaryAppliedPromotion
import com.selvovo.android.core.client.models.Recipient
import com.selvovo.android.core.client.models.Price

@Keep
data class StoreOrderDetail(
	val totalPrice: Price,
    val totalDiscount: Long,
    val totalDiscountStr: String,
    val orderId: String,
    val gratisOrderId: String,
    val storeAddress: StoreAddress,
    val invoiceAddress: Address,

    val appliedPromotions: List<CartSummaryAppliedPromotion>,
    val profile: Profile,
    val items: List<Item>,
    val active: Boolean,
    val status: OrderStatus,
    val orderStatusText: String,
    val createdAt: String,
    val createdBy: CreatedBy,
    val updatedAt: String,
    val updatedBy: UpdatedBy,
    val sourceIp: String,
    val platform: String,
    val productCount: Long,
    val totalPriceStr: PriceStr,
    val salesContractFile: String?,
    val subOrder: List<SubOrder>,
    val deliveryType: String,
    val paymentInfo: PaymentInfo,
    val installmentCount: Long,
    val shippingInfo: ShippingInfo,
    val cargoAccountCode: String,
    val serviceFeeId: String,
    val storeName: String,
    val storeCode: String,
    val trackingNumber: String,
    val invoiceUrl: String,
    val trackingUrl: String,
    val contract: String,
    val recipient: Recipient,
    val consignments: List<Consignment>,
    val returnRequests: List<ReturnRequest>,
    val cancelRequests: List<Any>,
    val canCancel: Boolean,
    val unableToCancelReason: String,
    val canWarehouseReturn: Boolean,
    val canPartialCancel: Boolean,
    val isApprovedFromErp: Boolean,
    val isEdepo: Boolean,
    val allReturnItems: List<Any>,
    val returns: List<Any>,
    val amountToPayWithCard: Long,
    val amountToPayWithPoints: Long,
    val amountToPayWithCreditCard: Long,
    val gratisCardDiscountStr: String?
)
