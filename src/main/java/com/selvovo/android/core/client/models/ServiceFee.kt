/*
 * Pairs a TotalPrice with a TotalPriceString; the class adds no checks between them.
 */
package com.selvovo.android.core.client.models

data class ServiceFee(
    val totalPrice: TotalPrice,
    val totalPriceStr: TotalPriceString
)
