/*
 * Holds optional cart promotions; Serializable works only if any non-null GiftCard serializes too.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

data class CartPromotions(
    val couponCode: String?,
    val usedPoints: Long?,
    val giftCard: GiftCard?,
    val useEmployeeDiscount: Boolean?,
) : Serializable
