/*
 * Optional cart-summary options; every field defaults to null, so callers can set only those that
 * apply and leave the rest null.
 */
package com.selvovo.android.core.client.models

import unnamed.DeliveryType

data class GetCartSummaryBody (
    val deliveryType: DeliveryType? = null,
    val cargoCompanyInfo: CargoCompanyInfo? = null,
    val couponCode: String? = null,
    val giftCard: GiftCard? = null,
    val usedPoint: Long? = null,
    val releaseUsages: kotlin.collections.List<ReleaseUsage>? = null,
    val useEmployeeDiscount: Boolean? = null
) {

}
