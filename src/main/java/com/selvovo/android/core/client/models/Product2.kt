/*
 * Pairs a TotalPrice with a TotalPriceString in one value.
 */
package com.selvovo.android.core.client.models

data class Product2(
    val totalPrice: TotalPrice,
    val totalPriceStr: TotalPriceString
)
