/*
 * Holds one snapshot of a shopping cart as an immutable value, with no logic of its own: its items
 * and sub-orders, totals, promotions, shipping and delivery details, how the amount due splits
 * across card, points and credit card, and employee discount flags.
 */
package com.selvovo.android.core.client.models

import unnamed.DeliveryType
import unnamed.MinCart
import unnamed.ShippingInfo
import unnamed.SubOrder

/**
 * Most numeric amounts come with a separate string field, and nothing here keeps each pair
 * consistent or checks that the three payment amounts match totalPrice.
 */
data class CartSummary(
    val items: List<CartSummaryItem>,
    val subOrders: List<SubOrder>,
    val totalPrice: Price,
    val totalPriceStr: PriceString,
    val totalDiscount: Long,
    val totalDiscountStr: String,
    val totalCartPromotion: Long,
    val totalCartPromotionStr: String,
    val productCount: Long,
    val removedItems: List<RemovedItem>,
    val appliedPromotions: List<CartSummaryAppliedPromotion>,
    val itemTypeTotals: ItemTypeTotalsCart,
    val minCart: MinCart,
    val timestamp: Long,
    val suggestionPromotions: List<Any?>,
    val shippingInfo: ShippingInfo,
    val deliveryType: DeliveryType?,
    val spendablePoint: SpendablePoint?,
    val payments: List<Payment>,
    val amountToPayWithCard: Long,
    val amountToPayWithPoints: Long,
    val amountToPayWithCreditCard: Long,
    val amountToPayWithCardStr: String?,
    val amountToPayWithPointsStr: String?,
    val amountToPayWithCreditCardStr: String?,
    val couponCode: String?,
    val gratisCardDiscount: Long?,
    val gratisCardDiscountStr: String?,
    val isEmployee: Boolean,
    val useEmployeeDiscount: Boolean,
    val employee: Employee?
)
