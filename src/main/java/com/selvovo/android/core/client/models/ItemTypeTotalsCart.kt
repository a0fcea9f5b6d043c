/*
 * Pairs a Product2 value with a ServiceFee value as one immutable record.
 */
package com.selvovo.android.core.client.models

data class ItemTypeTotalsCart(
    val product: Product2,
    val serviceFee: ServiceFee,
)
