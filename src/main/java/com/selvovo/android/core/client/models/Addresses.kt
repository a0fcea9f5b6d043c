/*
 * Pairs a list of Address values with a lastPurchasedStore that may be null.
 */
package com.selvovo.android.core.client.models

data class Addresses(
    val addresses: List<Address>,
    val lastPurchasedStore: Store?
)
