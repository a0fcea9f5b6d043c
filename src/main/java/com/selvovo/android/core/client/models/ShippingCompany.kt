/*
 * Groups five string fields and one Long price into one immutable value that is compared by value.
 */
package com.selvovo.android.core.client.models

data class ShippingCompany(
    val company: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val price: Long,
    val priceStr: String
)
